/*
 * Defines the app's shared palette as top-level Compose `Color` values, with no functions and no
 * mutable state. Each value is built once from a 32-bit literal in 0xAARRGGBB order, so the first
 * byte is alpha and the next three are red, green and blue. The first group holds a few colors
 * named for their role in the app, such as menu, layout and video colors, plus plain names like
 * Black and White. The rest are families named colorX, each listing numbered shades and, for most
 * families, A-prefixed variants. Anything importing `com.solnolia.android.ui.theme` reads these as
 * constants.
 */
package com.solnolia.android.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Read as alpha 0xFF (fully opaque), red 0x00, green 0xFF and blue 0xFF, so green and blue are
 * both at their maximum and red is absent. These are plain `val`s rather than `const val`, because
 * `Color` is not a primitive or String type.
 */
val Aqua = Color(0xFF00FFFF)

/**
 * Hex digits are case-insensitive, so 0xFFffffff is the same number as 0xFFFFFFFF, and any two
 * `Color` values built from the same literal compare equal.
 */
val MenuTextColor = Color(0xFFffffff)

/**
 * Red and green are at 0xFF and blue is 0x0f (15 of 255). The blue channel is small but not zero.
 */
val MenuBackgroundColor = Color(0xFFffff0f)

/**
 * Nothing in this file links this value to LayoutBackgroundEndColor. Any code that uses the two
 * together decides their order and how they blend.
 */
val LayoutBackgroundStartColor = Color(0xffb2ce49)

val LayoutBackgroundEndColor = Color(0xff186dff)

/**
 * A lowercase alpha prefix (0xff) works the same as 0xFF: the value stays fully opaque.
 */
val VideoPressedColor = Color(0xff3ddc84)

val Orange = Color(0xffe5e6e2)

val Grey = Color(0xFFff0000)

/**
 * All three color channels are zero at full alpha. Lowering only the first byte, for example to
 * 0x80000000, would give black at about half opacity (128 of 255) and leave the channels
 * unchanged.
 */
val Black = Color(0xFF000000)

val White = Color(0xFFffffff)


/**
 * Within the red family, the value gets darker as the number rises. For example, red falls from
 * 0xff at 100 to 0xb7 at 900, and green falls from 0xcd to 0x1c. The A-suffixed entries that
 * follow are separate variants, listed after 900.
 */
val colorRed100 = Color(0xFFffcdd2)

val colorRed200 = Color(0xFFef9a9a)

val colorRed300 = Color(0xFFe57373)

val colorRed400 = Color(0xFFef5350)

val colorRed500 = Color(0xFFf44336)

val colorRed600 = Color(0xFFe53935)

val colorRed700 = Color(0xFFd32f2f)

val colorRed800 = Color(0xFFc62828)

val colorRed900 = Color(0xFFb71c1c)

val colorRedA100 = Color(0xFFff8a80)

val colorRedA200 = Color(0xFFff5252)

val colorRedA400 = Color(0xFFff1744)

val colorRedA700 = Color(0xFFd50000)


val colorPink100 = Color(0xFFf8bbd0)

val colorPink200 = Color(0xFFf48fb1)

val colorPink300 = Color(0xFFf06292)

val colorPink400 = Color(0xFFec407a)

val colorPink500 = Color(0xFFe91e63)

val colorPink600 = Color(0xFFd81b60)

val colorPink700 = Color(0xFFc2185b)

val colorPink800 = Color(0xFFad1457)

val colorPink900 = Color(0xFF880e4f)

val colorPinkA100 = Color(0xFFff80ab)

val colorPinkA200 = Color(0xFFff4081)

val colorPinkA400 = Color(0xFFf50057)

val colorPinkA700 = Color(0xFFc51162)


val colorPurple100 = Color(0xFFe1bee7)

val colorPurple200 = Color(0xFFce93d8)

val colorPurple300 = Color(0xFFba68c8)

val colorPurple400 = Color(0xFFab47bc)

val colorPurple500 = Color(0xFF9c27b0)

val colorPurple600 = Color(0xFF8e24aa)

val colorPurple700 = Color(0xFF7b1fa2)

val colorPurple800 = Color(0xFF6a1b9a)

val colorPurple900 = Color(0xFF4a148c)

val colorPurpleA100 = Color(0xFFea80fc)

val colorPurpleA200 = Color(0xFFe040fb)

val colorPurpleA400 = Color(0xFFd500f9)

val colorPurpleA700 = Color(0xFFaa00ff)


val colorDeepPurple100 = Color(0xFFd1c4e9)

val colorDeepPurple200 = Color(0xFFb39ddb)

val colorDeepPurple300 = Color(0xFF9575cd)

val colorDeepPurple400 = Color(0xFF7e57c2)

val colorDeepPurple500 = Color(0xFF673ab7)

val colorDeepPurple600 = Color(0xFF5e35b1)

val colorDeepPurple700 = Color(0xFF512da8)

val colorDeepPurple800 = Color(0xFF4527a0)

val colorDeepPurple900 = Color(0xFF311b92)

val colorDeepPurpleA100 = Color(0xFFb388ff)

val colorDeepPurpleA200 = Color(0xFF7c4dff)

/**
 * The deep purple family's A-suffixed entries here are A100, A200 and A700.
 */
val colorDeepPurpleA700 = Color(0xFF6200ea)


val colorIndigo100 = Color(0xFFc5cae9)

val colorIndigo200 = Color(0xFF9fa8da)

val colorIndigo300 = Color(0xFF7986cb)

val colorIndigo400 = Color(0xFF5c6bc0)

val colorIndigo500 = Color(0xFF3f51b5)

val colorIndigo600 = Color(0xFF3949ab)

val colorIndigo700 = Color(0xFF303f9f)

val colorIndigo800 = Color(0xFF283593)

val colorIndigo900 = Color(0xFF1a237e)

val colorIndigoA100 = Color(0xFF8c9eff)

val colorIndigoA200 = Color(0xFF536dfe)

val colorIndigoA400 = Color(0xFF3d5afe)

val colorIndigoA700 = Color(0xFF304ffe)


/**
 * Blue shades keep the blue channel highest throughout the family. For example, 500 is red 0x21,
 * green 0x96, blue 0xf3.
 */
val colorBlue100 = Color(0xFFbbdefb)

val colorBlue200 = Color(0xFF90caf9)

val colorBlue300 = Color(0xFF64b5f6)

val colorBlue400 = Color(0xFF42a5f5)

val colorBlue500 = Color(0xFF2196f3)

val colorBlue600 = Color(0xFF1e88e5)

val colorBlue700 = Color(0xFF1976d2)

val colorBlue800 = Color(0xFF1565c0)

val colorBlue900 = Color(0xFF0d47a1)

val colorBlueA100 = Color(0xFF82b1ff)

val colorBlueA200 = Color(0xFF448aff)

val colorBlueA400 = Color(0xFF2979ff)

val colorBlueA700 = Color(0xFF2962ff)


val colorLightBlue100 = Color(0xFFb3e5fc)

val colorLightBlue200 = Color(0xFF81d4fa)

val colorLightBlue300 = Color(0xFF4fc3f7)

val colorLightBlue400 = Color(0xFF29b6f6)

val colorLightBlue500 = Color(0xFF03a9f4)

val colorLightBlue600 = Color(0xFF039be5)

val colorLightBlue700 = Color(0xFF0288d1)

val colorLightBlue800 = Color(0xFF0277bd)

val colorLightBlue900 = Color(0xFF01579b)

val colorLightBlueA100 = Color(0xFF80d8ff)

val colorLightBlueA200 = Color(0xFF448aff)

val colorLightBlueA400 = Color(0xFF00b0ff)

val colorLightBlueA700 = Color(0xFF0091ea)


val colorCyan100 = Color(0xFFb3e5fc)

val colorCyan200 = Color(0xFF81d4fa)

val colorCyan300 = Color(0xFF4fc3f7)

val colorCyan400 = Color(0xFF29b6f6)

val colorCyan500 = Color(0xFF03a9f4)

val colorCyan600 = Color(0xFF039be5)

val colorCyan700 = Color(0xFF0288d1)

val colorCyan800 = Color(0xFF0277bd)

val colorCyan900 = Color(0xFF01579b)

val colorCyanA100 = Color(0xFF80d8ff)

val colorCyanA200 = Color(0xFF448aff)

val colorCyanA400 = Color(0xFF00b0ff)

val colorCyanA700 = Color(0xFF0091ea)


val colorTeal100 = Color(0xFFb2dfdb)

val colorTeal200 = Color(0xFF80cbc4)

val colorTeal300 = Color(0xFF4db6ac)

val colorTeal400 = Color(0xFF26a69a)

val colorTeal500 = Color(0xFF009688)

val colorTeal600 = Color(0xFF00897b)

val colorTeal700 = Color(0xFF00796b)

val colorTeal800 = Color(0xFF00695c)

val colorTeal900 = Color(0xFF004d40)

val colorTealA100 = Color(0xFFa7ffeb)

val colorTealA200 = Color(0xFF64ffda)

val colorTealA400 = Color(0xFF1de9b6)

val colorTealA700 = Color(0xFF00bfa5)


val colorGreen100 = Color(0xFFc8e6c9)

val colorGreen200 = Color(0xFFa5d6a7)

val colorGreen300 = Color(0xFF81c784)

val colorGreen400 = Color(0xFF66bb6a)

val colorGreen500 = Color(0xFF4caf50)

val colorGreen600 = Color(0xFF43a047)

val colorGreen700 = Color(0xFF388e3c)

val colorGreen800 = Color(0xFF2e7d32)

val colorGreen900 = Color(0xFF1b5e20)

val colorGreenA100 = Color(0xFFb9f6ca)

val colorGreenA200 = Color(0xFF69f0ae)

/**
 * Red is zero here, and green (0xe6) is much higher than blue (0x76), so the result is a strong
 * green.
 */
val colorGreenA400 = Color(0xFF00e676)

val colorGreenA700 = Color(0xFF00c853)


val colorLightGreen100 = Color(0xFFdcedc8)

val colorLightGreen200 = Color(0xFFc5e1a5)

val colorLightGreen300 = Color(0xFFaed581)

val colorLightGreen400 = Color(0xFF9ccc65)

val colorLightGreen500 = Color(0xFF8bc34a)

val colorLightGreen600 = Color(0xFF7cb342)

val colorLightGreen700 = Color(0xFF689f38)

val colorLightGreen800 = Color(0xFF558b2f)

val colorLightGreen900 = Color(0xFF33691e)

val colorLightGreenA100 = Color(0xFFccff90)

val colorLightGreenA200 = Color(0xFFb2ff59)

val colorLightGreenA400 = Color(0xFF76ff03)

val colorLightGreenA700 = Color(0xFF64dd17)


val colorLime100 = Color(0xFFf0f4c3)

val colorLime200 = Color(0xFFe6ee9c)

val colorLime300 = Color(0xFFdce775)

val colorLime400 = Color(0xFFd4e157)

val colorLime500 = Color(0xFFcddc39)

val colorLime600 = Color(0xFFc0ca33)

val colorLime700 = Color(0xFFafb42b)

val colorLime800 = Color(0xFF9e9d24)

val colorLime900 = Color(0xFF827717)

val colorLimeA100 = Color(0xFFf4ff81)

val colorLimeA200 = Color(0xFFf4ff81)

val colorLimeA400 = Color(0xFFc6ff00)

val colorLimeA700 = Color(0xFFaeea00)


val colorYellow100 = Color(0xFFfff9c4)

val colorYellow200 = Color(0xFFfff59d)

val colorYellow300 = Color(0xFFfff176)

val colorYellow400 = Color(0xFFffee58)

val colorYellow500 = Color(0xFFffeb3b)

val colorYellow600 = Color(0xFFfdd835)

val colorYellow700 = Color(0xFFfbc02d)

val colorYellow800 = Color(0xFFf9a825)

val colorYellow900 = Color(0xFFf57f17)

val colorYellowA100 = Color(0xFFffff8d)

/**
 * Red and green are at their maximum and blue is zero, so this entry is the strongest yellow in
 * the family.
 */
val colorYellowA200 = Color(0xFFffff00)

val colorYellowA400 = Color(0xFFffea00)

val colorYellowA700 = Color(0xFFffd600)


val colorAmber100 = Color(0xFFffecb3)

val colorAmber200 = Color(0xFFffe082)

val colorAmber300 = Color(0xFFffd54f)

val colorAmber400 = Color(0xFFffca28)

val colorAmber500 = Color(0xFFffc107)

val colorAmber600 = Color(0xFFffb300)

val colorAmber700 = Color(0xFFffa000)

val colorAmber800 = Color(0xFFff8f00)

val colorAmber900 = Color(0xFFff6f00)

val colorAmberA100 = Color(0xFFffe57f)

val colorAmberA200 = Color(0xFFffd740)

val colorAmberA400 = Color(0xFFffc400)

val colorAmberA700 = Color(0xFFffab00)


/**
 * Each orange entry keeps red at or near 0xff and lowers green with the shade number. For example,
 * green is 0xe0 at 100 and 0x51 at 900, while blue drops to 0x00.
 */
val colorOrange100 = Color(0xFFffe0b2)

val colorOrange200 = Color(0xFFffcc80)

val colorOrange300 = Color(0xFFffb74d)

val colorOrange400 = Color(0xFFffa726)

val colorOrange500 = Color(0xFFff9800)

val colorOrange600 = Color(0xFFfb8c00)

val colorOrange700 = Color(0xFFf57c00)

val colorOrange800 = Color(0xFFef6c00)

val colorOrange900 = Color(0xFFe65100)

val colorOrangeA100 = Color(0xFFffd180)

val colorOrangeA200 = Color(0xFFffab40)

val colorOrangeA400 = Color(0xFFff9100)

val colorOrangeA700 = Color(0xFFff6d00)


val colorDeepOrange100 = Color(0xFFffccbc)

val colorDeepOrange200 = Color(0xFFffab91)

val colorDeepOrange300 = Color(0xFFff8a65)

val colorDeepOrange400 = Color(0xFFff7043)

val colorDeepOrange500 = Color(0xFFff5722)

val colorDeepOrange600 = Color(0xFFf4511e)

val colorDeepOrange700 = Color(0xFFe64a19)

val colorDeepOrange800 = Color(0xFFd84315)

val colorDeepOrange900 = Color(0xFFbf360c)

val colorDeepOrangeA100 = Color(0xFFff9e80)

val colorDeepOrangeA200 = Color(0xFFff6e40)

val colorDeepOrangeA400 = Color(0xFFff3d00)

val colorDeepOrangeA700 = Color(0xFFdd2c00)


/**
 * The brown, gray and blue-gray families define only numbered shades from 100 to 900, with no
 * A-prefixed variants.
 */
val colorBrown100 = Color(0xFFd7ccc8)

val colorBrown200 = Color(0xFFbcaaa4)

val colorBrown300 = Color(0xFFa1887f)

val colorBrown400 = Color(0xFF8d6e63)

val colorBrown500 = Color(0xFF795548)

val colorBrown600 = Color(0xFF6d4c41)

val colorBrown700 = Color(0xFF5d4037)

val colorBrown800 = Color(0xFF4e342e)

val colorBrown900 = Color(0xFF3e2723)


/**
 * Each gray value has equal red, green and blue bytes, so it is a pure neutral. For example, 500
 * is 0x9e in every channel (158 of 255), and 900 is 0x21 (33).
 */
val colorGray100 = Color(0xFFf5f5f5)

val colorGray200 = Color(0xFFeeeeee)

val colorGray300 = Color(0xFFe0e0e0)

val colorGray400 = Color(0xFFbdbdbd)

val colorGray500 = Color(0xFF9e9e9e)

val colorGray600 = Color(0xFF757575)

val colorGray700 = Color(0xFF616161)

val colorGray800 = Color(0xFF424242)

val colorGray900 = Color(0xFF212121)


val colorBlueGray100 = Color(0xFFcfd8dc)

val colorBlueGray200 = Color(0xFFb0bec5)

val colorBlueGray300 = Color(0xFF90a4ae)

val colorBlueGray400 = Color(0xFF78909c)

val colorBlueGray500 = Color(0xFF607d8b)

val colorBlueGray600 = Color(0xFF546e7a)

val colorBlueGray700 = Color(0xFF455a64)

val colorBlueGray800 = Color(0xFF37474f)

/**
 * Every blue-gray entry has a blue byte above its red byte, for example 0x38 against 0x26 here.
 * This unequal split sets these values apart from the equal-channel grays above.
 */
val colorBlueGray900 = Color(0xFF263238)
