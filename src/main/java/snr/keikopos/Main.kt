/*
 * Starts the desktop app as one portrait window whose close request ends the application. Inside
 * it, App puts a Voyager Navigator, starting at PembelianFullScreenBinding, within the Material
 * theme.
 */
package snr.keikopos

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Window
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import cafe.adriel.voyager.navigator.Navigator
import snr.keikopos.feature.transaksi.pembelian.PembelianFullScreenBinding

fun main() = application {
    // Jendela potret, selebar rancangan layar.
    val windowState = rememberWindowState(width = 480.dp, height = 800.dp)
    // The title includes the build version from BuildKonfig. exitApplication ends the whole
    // application, not just this window.
    Window(onCloseRequest = ::exitApplication, state = windowState, title = "Pembelian ${BuildKonfig.APP_VERSION}") {
        App()
    }
}

@Composable
fun App() {
    MaterialTheme {
        Navigator(PembelianFullScreenBinding())
    }
}
