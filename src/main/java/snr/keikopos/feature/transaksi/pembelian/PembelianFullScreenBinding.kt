package snr.keikopos.feature.transaksi.pembelian

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import snr.keikopos.global.CommonGradientBackground
import snr.keikopos.global.ResponsiveScaleBox

/**
 * PembelianFullScreenBinding adalah [Screen] umum (Standalone) untuk halaman pembelian.
 * 
 * Screen ini dibungkus dengan scaling dan latar gradien.
 *
 * Melihat file: [PembelianScreen]
 */
class PembelianFullScreenBinding : Screen {
    @Composable
    override fun Content() {
        // This throws when the screen is shown outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        
        // Pembungkus Scaling
        ResponsiveScaleBox {
            CommonGradientBackground {
                // Back pops this screen off the navigator stack.
                PembelianScreen(
                    onBack = { navigator.pop() }
                )
            }
        }
    }
}
