/*
 * Builds ChatUserListViewModel instances for Dagger: the factory keeps three providers, and each
 * get() asks them for a user, a chat and a new-messages repository and passes them in that order
 * to the view model constructor through newInstance. create wraps the three providers in a new
 * factory, and newInstance serves callers that already hold the repositories. Because newInstance
 * always calls new, two get() calls never return the same view model.
 */
package com.solnolia.android.screens.chat;

import com.solnolia.android.repository.ChatDbRepository;
import com.solnolia.android.repository.NewMessagesDbRepository;
import com.solnolia.android.repository.PlanesUserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * ChatUserListViewModel class provider
 */
public final class ChatUserListViewModel_Factory implements Factory<ChatUserListViewModel> {
  /**
   * The three providers are asked only when get() runs, not when the factory is built.
   */
  private final Provider<PlanesUserRepository> userRepositoryProvider;

  private final Provider<ChatDbRepository> chatRepositoryProvider;

  private final Provider<NewMessagesDbRepository> newMessagesRepositoryProvider;

  /**
   * ChatUserListViewModel_Factory class constructor
   * @param userRepositoryProvider PlanesUserRepository provider 
   * @param chatRepositoryProvider ChatDbRepository provider 
   * @param newMessagesRepositoryProvider NewMessagesDbRepository provider 
   */
  public ChatUserListViewModel_Factory(Provider<PlanesUserRepository> userRepositoryProvider,
      Provider<ChatDbRepository> chatRepositoryProvider,
      Provider<NewMessagesDbRepository> newMessagesRepositoryProvider) {
    // The providers are stored as given and are not called here, so nothing is resolved until the
    // first get().
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.newMessagesRepositoryProvider = newMessagesRepositoryProvider;
  }

  @Override
  public ChatUserListViewModel get() {
    // The providers are read in the same order as the constructor parameters (user, chat, new
    // messages), and they are read again on every call.
    return newInstance(userRepositoryProvider.get(), chatRepositoryProvider.get(), newMessagesRepositoryProvider.get());
  }

  /**
   * ChatUserListViewModel_Factory builder
   * @param userRepositoryProvider PlanesUserRepository provider 
   * @param chatRepositoryProvider ChatDbRepository provider 
   * @param newMessagesRepositoryProvider NewMessagesDbRepository provider 
   * @return ChatUserListViewModel_Factory
   */
  public static ChatUserListViewModel_Factory create(
      Provider<PlanesUserRepository> userRepositoryProvider,
      Provider<ChatDbRepository> chatRepositoryProvider,
      Provider<NewMessagesDbRepository> newMessagesRepositoryProvider) {
    // Each call returns a new factory; nothing is cached between calls.
    return new ChatUserListViewModel_Factory(userRepositoryProvider, chatRepositoryProvider, newMessagesRepositoryProvider);
  }

  /**
   * ChatUserListViewModel instance
   * @param userRepository PlanesUserRepository 
   * @param chatRepository ChatDbRepository 
   * @param newMessagesRepository NewMessagesDbRepository 
   * @return ChatUserListViewModel
   */
  public static ChatUserListViewModel newInstance(PlanesUserRepository userRepository,
      ChatDbRepository chatRepository, NewMessagesDbRepository newMessagesRepository) {
    // The argument order must match the ChatUserListViewModel constructor.
    return new ChatUserListViewModel(userRepository, chatRepository, newMessagesRepository);
  }
}
