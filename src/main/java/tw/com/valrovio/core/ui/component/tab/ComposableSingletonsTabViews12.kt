/*
 * Holds a shared composable lambda whose body is empty, so it draws nothing.
 */
package tw.com.valrovio.core.ui.component.tab

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal val `lambda-1` = @Composable {}
