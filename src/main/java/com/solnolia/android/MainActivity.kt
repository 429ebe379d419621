/*
 * Hosts the whole UI in one Compose tree. PlanesApp builds the drawer, the top bar and a NavHost
 * whose destinations are added by screens(). Five remembered state holders are passed into the
 * screens, and the top bar and the help popup read the title and screen key held in them. The view
 * models and the two injected rounds belong to the activity, so screens that share one see the
 * same instance, and its data lasts while the user moves between destinations. onCreate copies the
 * stored preferences into the single-player round before any screen is shown.
 */
package com.solnolia.android

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.solnolia.android.navigation.DrawerMenuItemGeneric
import com.solnolia.android.screens.about.AboutScreen
import com.solnolia.android.screens.chat.ChatScreen
import com.solnolia.android.screens.chat.ChatUserListViewModel
import com.solnolia.android.screens.conversation.ConversationScreen
import com.solnolia.android.screens.createmultiplayergame.CreateGameScreen
import com.solnolia.android.screens.createmultiplayergame.CreateViewModel
import com.solnolia.android.screens.deleteuser.DeleteUserScreen
import com.solnolia.android.screens.login.LoginScreen
import com.solnolia.android.screens.multiplayerconnecttogame.ConnectToGameScreen
import com.solnolia.android.screens.multiplayergame.BoardEditingScreenMultiPlayer
import com.solnolia.android.screens.multiplayergame.ComputerGridViewModelMultiPlayer
import com.solnolia.android.screens.multiplayergame.GameNotStartedScreenMultiPlayer
import com.solnolia.android.screens.multiplayergame.GameScreenMultiPlayer
import com.solnolia.android.screens.multiplayergame.GameStatsViewModelMultiPlayer
import com.solnolia.android.screens.multiplayergame.PlayerGridViewModelMultiPlayer
import com.solnolia.android.screens.multiplayergamestatistics.MultiplayerGameStatisticsScreen
import com.solnolia.android.screens.login.LoginViewModel
import com.solnolia.android.screens.norobot.NoRobotScreen
import com.solnolia.android.screens.norobot.NoRobotViewModel
import com.solnolia.android.screens.preferences.PreferencesScreen
import com.solnolia.android.screens.preferences.PreferencesViewModel
import com.solnolia.android.screens.register.RegisterScreen
import com.solnolia.android.screens.register.RegisterViewModel
import com.solnolia.android.screens.singleplayergame.BoardEditingScreenSinglePlayer
import com.solnolia.android.screens.singleplayergame.ComputerGridViewModelSinglePlayer
import com.solnolia.android.screens.singleplayergame.GameNotStartedScreenSinglePlayer
import com.solnolia.android.screens.singleplayergame.GameScreenSinglePlayer
import com.solnolia.android.screens.singleplayergame.GameStatsViewModelSinglePlayer
import com.solnolia.android.screens.singleplayergame.PlayerGridViewModelSinglePlayer
import com.solnolia.android.screens.splash.SplashScreen
import com.solnolia.android.screens.splash.SplashScreenViewModel
import com.solnolia.android.screens.video.VideoScreen
import com.solnolia.android.screens.video.VideoViewModel
import com.solnolia.android.ui.theme.MenuBackgroundColor
import com.solnolia.android.ui.theme.PlanesTheme
import com.solnolia.android.widgets.TextPopupWithoutButton
import com.solnolia.multiplayerengine.MultiPlayerRoundInterface
import com.solnolia.singleplayerengine.SinglePlayerRoundInterface
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The app's one activity: a top bar with the screen's title, the menu and the help button, the
 * menu drawer, and the screens in one NavHost that opens on the splash. The view models shared by
 * several screens belong to the activity.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Hilt sets this during super.onCreate. The same round object is handed to the single-player
     * game, not-started and preferences screens.
     */
    @Inject
    lateinit var planeRound: SinglePlayerRoundInterface

    /**
     * The multiplayer round goes to the board editing, not-started and login screens, but not to
     * GameScreenMultiPlayer.
     */
    @Inject
    lateinit var planeRoundMultiplayer: MultiPlayerRoundInterface

    /**
     * Each view model obtained through viewModels() is created lazily on first use, through the
     * Hilt factory, and is scoped to this activity. Every destination therefore gets the same
     * instance, and it outlives configuration changes.
     */
    private val loginViewModel: LoginViewModel by viewModels()
    private val registerViewModel: RegisterViewModel by viewModels()
    private val noRobotViewModel: NoRobotViewModel by viewModels()
    private val chatUserListViewModel: ChatUserListViewModel by viewModels()
    private val createViewModel: CreateViewModel by viewModels()
    private val preferencesViewModel: PreferencesViewModel by viewModels()
    private val splashScreenViewModel: SplashScreenViewModel by viewModels()
    private val videoViewModel: VideoViewModel by viewModels()
    /**
     * The single-player grid view models are shared by the board editing, game and not-started
     * screens, so all three work on the same grid objects.
     */
    private val playerGridViewModelSinglePlayer: PlayerGridViewModelSinglePlayer by viewModels()
    private val computerGridViewModelSinglePlayer: ComputerGridViewModelSinglePlayer by viewModels()
    private val gameStatsViewModelSinglePlayer: GameStatsViewModelSinglePlayer by viewModels()
    /**
     * Likewise, the multiplayer grids are shared by the multiplayer board editing, game and
     * not-started screens.
     */
    private val playerGridViewModelMultiPlayer: PlayerGridViewModelMultiPlayer by viewModels()
    private val computerGridViewModelMultiPlayer: ComputerGridViewModelMultiPlayer by viewModels()
    private val gameStatsViewModelMultiPlayer: GameStatsViewModelMultiPlayer by viewModels()

    // Stored credentials log in once, on the first visit to the login screen.
    private var autologinPending = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call must come first: Hilt sets the @Inject fields inside it, and reading the
        // lateinit planeRound any earlier throws UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
        // The round starts with the stored preferences; PreferencesScreen changes both together.
        planeRound.computerSkill = preferencesViewModel.computerSkill
        planeRound.showPlaneAfterKill = preferencesViewModel.showPlaneAfterKill
        setContent {
            PlanesTheme {
                PlanesApp()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun PlanesApp() {
        // The NavController is remembered, so a single back stack lasts across recompositions; the
        // drawer entries and every screen share it.
        val navController = rememberNavController()
        // The drawer starts closed. The menu button and the drawer entries change it from
        // coroutines in the scope below, because closeDrawer suspends while the drawer animates.
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        // The scope is tied to this composition, so a drawer animation that is still running is
        // cancelled when PlanesApp leaves the composition.
        val scope = rememberCoroutineScope()
        // These holders use remember, not rememberSaveable, so they return to their start values
        // when the activity is recreated: an empty title and screen key, no popup, and logged out.
        val currentTitleState = remember { mutableStateOf("") }
        val currentScreenState = remember { mutableStateOf("") }
        val showPopupState = remember { mutableStateOf(false) }
        val userLoginState = remember { mutableStateOf(false) }
        // This is recomputed whenever currentScreenState changes. An empty string means the
        // current screen has no help, which both disables the help button and keeps the popup
        // hidden.
        val help = helpText(currentScreenState.value)

        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = {
                // Scrolls where the screen is shorter than the entries (a phone in landscape).
                ModalDrawerSheet(Modifier.fillMaxHeight().verticalScroll(rememberScrollState()), drawerContainerColor = MenuBackgroundColor) {
                    // Reading the value here makes the drawer content recompose when
                    // userLoginState changes. That state is passed to no screen except
                    // LoginScreen, so only the login screen can enable the three entries that
                    // depend on it.
                    val loggedIn = userLoginState.value

                    // Each entry closes the drawer and opens its screen.
                    @Composable
                    fun Entry(name: Int, icon: Int, enabled: Boolean, route: String) =
                        DrawerMenuItemGeneric(stringResource(name), icon, enabled) {
                            // closeDrawer suspends until its animation ends, so it runs in a
                            // launched coroutine, and the navigation below starts at once without
                            // waiting for it.
                            scope.launch { closeDrawer(drawerState) }
                            // The route must match one added in screens(); an unknown route makes
                            // navigate throw IllegalArgumentException.
                            navController.navigateTo(route)
                        }
                    // Example: tapping this entry while logged out closes the drawer and opens
                    // SinglePlayerGameNotStarted, while the three entries given loggedIn still get
                    // enabled = false.
                    Entry(R.string.singleplayergame, R.drawable.ic_baseline_sports_basketball_24, true, "SinglePlayerGameNotStarted")
                    Entry(R.string.login, R.drawable.ic_baseline_login_24, true, "Login")
                    Entry(R.string.register, R.drawable.ic_baseline_recent_actors_24, true, "Register")
                    // Creating or joining a game, chat, and deleting the user are enabled only
                    // while userLoginState is true.
                    Entry(R.string.create_connectto_game, R.drawable.ic_baseline_add_circle_24, loggedIn, "CreateGame")
                    Entry(R.string.chat, R.drawable.baseline_message_24, loggedIn, "Chat")
                    Entry(R.string.options, R.drawable.ic_baseline_app_settings_alt_24, true, "Preferences")
                    Entry(R.string.multiplayer_game_statistics, R.drawable.ic_baseline_assessment_24, true, "MultiplayerGameStatistics")
                    Entry(R.string.videos, R.drawable.ic_baseline_video_library_24, true, "Videos")
                    Entry(R.string.about, R.drawable.ic_baseline_toc_24, true, "About")
                    Entry(R.string.delete_user, R.drawable.baseline_delete_24, loggedIn, "DeleteUser")
                }
            }
        ) {
            // The Scaffold's padding is applied to the NavHost, so the screens start below the top
            // bar.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(currentTitleState.value) },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                            titleContentColor = MaterialTheme.colorScheme.onPrimary,
                            navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                            actionIconContentColor = MaterialTheme.colorScheme.onPrimary,
                        ),
                        navigationIcon = {
                            IconButton(onClick = { scope.launch { toggleDrawer(drawerState) } }) {
                                Icon(Icons.Filled.Menu, stringResource(R.string.drawer_open_content_description))
                            }
                        },
                        actions = {
                            // Only screens with a help text have the help button.
                            IconButton(onClick = { showPopupState.value = !showPopupState.value }, enabled = help.isNotEmpty()) {
                                Icon(painterResource(R.drawable.ic_menu_help), stringResource(R.string.popup_help_button_text))
                            }
                        }
                    )
                }
            ) { padding ->
                NavHost(navController, startDestination = "Splash", modifier = Modifier.padding(padding)) {
                    // screens() adds every destination to this graph; each composable lambda runs
                    // while its route is the current destination.
                    screens(navController, currentTitleState, currentScreenState, showPopupState, userLoginState)
                }
                // help.isNotEmpty() is checked again, so the popup never shows empty text, even if
                // the flag is still set after a move to a screen without help.
                if (showPopupState.value && help.isNotEmpty()) {
                    // onDismissRequest clears the flag, so the next tap on the help button opens
                    // the popup again instead of toggling it off.
                    Popup(alignment = Alignment.Center, onDismissRequest = { showPopupState.value = false }) {
                        Surface(color = MaterialTheme.colorScheme.secondary, shadowElevation = 8.dp) {
                            // help holds the paragraphs joined by blank lines, as built in
                            // helpText.
                            TextPopupWithoutButton(stringResource(R.string.help), help)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one destination per route. Each destination passes its screen the state holders and the
     * activity-owned view models or rounds that it needs. The route strings here are the ones the
     * drawer entries and the screens navigate to.
     */
    private fun androidx.navigation.NavGraphBuilder.screens(
        navController: NavController,
        currentTitleState: MutableState<String>,
        currentScreenState: MutableState<String>,
        showPopupState: MutableState<Boolean>,
        userLoginState: MutableState<Boolean>,
    ) {
        // Every screen gets the bare Modifier, with nothing applied to it.
        val modifier = Modifier
        // Splash is the NavHost's start destination, so it is the first screen shown after launch.
        composable("Splash") {
            SplashScreen(modifier, currentTitleState, currentScreenState, showPopupState, navController, splashScreenViewModel)
        }
        composable("SinglePlayerBoardEditing") {
            BoardEditingScreenSinglePlayer(modifier, currentTitleState, currentScreenState, showPopupState, navController, playerGridViewModelSinglePlayer)
        }
        composable("SinglePlayerGame") {
            GameScreenSinglePlayer(modifier, currentTitleState, currentScreenState, showPopupState, navController, planeRound,
                playerGridViewModelSinglePlayer, computerGridViewModelSinglePlayer, gameStatsViewModelSinglePlayer)
        }
        composable("SinglePlayerGameNotStarted") {
            GameNotStartedScreenSinglePlayer(modifier, currentTitleState, currentScreenState, showPopupState, navController, planeRound,
                playerGridViewModelSinglePlayer, computerGridViewModelSinglePlayer)
        }
        composable("CreateGame") {
            CreateGameScreen(modifier, currentTitleState, currentScreenState, showPopupState, navController, loginViewModel, createViewModel)
        }
        composable("MultiplayerBoardEditing") {
            BoardEditingScreenMultiPlayer(modifier, currentTitleState, currentScreenState, showPopupState, navController, planeRoundMultiplayer,
                playerGridViewModelMultiPlayer, computerGridViewModelMultiPlayer)
        }
        composable("MultiplayerGame") {
            GameScreenMultiPlayer(modifier, currentTitleState, currentScreenState, showPopupState, navController,
                playerGridViewModelMultiPlayer, computerGridViewModelMultiPlayer, gameStatsViewModelMultiPlayer)
        }
        composable("MultiplayerGameNotStarted") {
            GameNotStartedScreenMultiPlayer(modifier, currentTitleState, currentScreenState, showPopupState, navController, planeRoundMultiplayer,
                playerGridViewModelMultiPlayer, computerGridViewModelMultiPlayer)
        }
        composable("MultiplayerConnectToGame") {
            ConnectToGameScreen(modifier, currentScreenState, navController)
        }
        composable("MultiplayerGameStatistics") {
            MultiplayerGameStatisticsScreen(modifier, currentTitleState, currentScreenState, showPopupState, navController)
        }
        // autologin is true only on the first visit to Login, and only when a user name is stored
        // and loginViewModel reports no login. For example, a stored name with no login at launch
        // gives true, and any later visit gives false.
        composable("Login") {
            // remember keeps the value for the rest of this visit: once the flag is cleared below,
            // a recomposition would otherwise compute false and drop the autologin partway through
            // the visit.
            val autologin = remember {
                autologinPending && preferencesViewModel.userName.isNotEmpty() && !loginViewModel.isLoggedIn()
            }
            // This is a plain field, not Compose state, so clearing it causes no recomposition; a
            // later composition of Login runs remember afresh and reads false.
            autologinPending = false
            LoginScreen(modifier, currentTitleState, currentScreenState, showPopupState, userLoginState, navController,
                loginViewModel, chatUserListViewModel, preferencesViewModel, createViewModel, planeRoundMultiplayer, autologin)
        }
        composable("Register") {
            RegisterScreen(modifier, currentTitleState, currentScreenState, showPopupState, navController, registerViewModel, noRobotViewModel)
        }
        composable("NoRobot") {
            NoRobotScreen(modifier, currentTitleState, currentScreenState, showPopupState, navController, noRobotViewModel)
        }
        composable("Chat") {
            ChatScreen(modifier, currentTitleState, currentScreenState, showPopupState, navController, chatUserListViewModel)
        }
        // The two path segments arrive as string arguments; !! throws NullPointerException if
        // either one is absent from the entry's arguments.
        composable("Conversation/{chatPartnerId}/{chatPartnerUsername}") { entry ->
            ConversationScreen(modifier, currentTitleState, currentScreenState, showPopupState, navController,
                entry.arguments?.getString("chatPartnerId")!!, entry.arguments?.getString("chatPartnerUsername")!!, loginViewModel)
        }
        composable("DeleteUser") {
            DeleteUserScreen(modifier, currentTitleState, currentScreenState, showPopupState, navController, loginViewModel)
        }
        composable("Preferences") {
            PreferencesScreen(modifier, currentTitleState, currentScreenState, showPopupState, navController, preferencesViewModel, planeRound)
        }
        composable("Videos") {
            VideoScreen(modifier, currentTitleState, currentScreenState, showPopupState, videoViewModel)
        }
        composable("About") {
            AboutScreen(modifier, currentTitleState, currentScreenState, showPopupState)
        }
    }

    // A drawer entry opens its screen on top of the back stack, unless it is already there.
    private fun NavController.navigateTo(route: String) = navigate(route) { launchSingleTop = true }

    @Composable
    private fun helpText(screen: String): String = when (screen) {
        "SinglePlayerBoardEditing", "MultiplayerBoardEditing" ->
            listOf(R.string.helptext_boardediting_1, R.string.helptext_boardediting_2, R.string.helptext_boardediting_3)
        "SinglePlayerGame" -> listOf(R.string.helptext_game_1, R.string.helptext_game_2, R.string.helptext_game_3)
        "MultiplayerGame" -> listOf(R.string.helptext_game_1_opponent, R.string.helptext_game_2, R.string.helptext_game_3)
        "SinglePlayerGameNotStarted", "MultiplayerGameNotStarted" -> listOf(R.string.helptext_startnewgame_1)
        "Chat" -> listOf(R.string.helptext_chat)
        "Conversation" -> listOf(R.string.helptext_conversation1, R.string.helptext_conversation2)
        "Videos" -> listOf(R.string.helptext_videos1, R.string.helptext_videos2, R.string.helptext_videos3)
        else -> emptyList()
    }.map { stringResource(it) }.joinToString("\n\n")
}
