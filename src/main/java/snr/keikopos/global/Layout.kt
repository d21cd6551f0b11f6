/*
 * Offers two wrappers for screen content. One rescales everything to a 480 dp design width, and
 * the other paints a themed vertical gradient behind it. Both fill the space they are given.
 */
package snr.keikopos.global

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

// Lebar rancangan layar, dalam dp.
private const val DESIGN_WIDTH = 480f

// Menskalakan density isi menurut lebar kotak terhadap lebar rancangan.
@Composable
fun ResponsiveScaleBox(content: @Composable () -> Unit) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val density = LocalDensity.current
        // Scale is the available width over the design width. For example, a 720 dp wide box gives
        // 1.5, so each design dp is drawn as 1.5 dp.
        val scale = maxWidth.value / DESIGN_WIDTH
        // Only density is multiplied and fontScale is kept, so text in sp grows with the layout
        // too, because sp converts to pixels through density.
        CompositionLocalProvider(LocalDensity provides Density(density.density * scale, density.fontScale)) {
            content()
        }
    }
}

// Latar gradien vertikal dari warna tema di belakang isinya.
@Composable
fun CommonGradientBackground(content: @Composable () -> Unit) {
    val colors = MaterialTheme.colorScheme
    // The gradient runs from primaryContainer at the top to background at the bottom of the
    // current theme.
    Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(colors.primaryContainer, colors.background)))) {
        content()
    }
}
