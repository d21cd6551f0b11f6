package snr.keikopos.feature.transaksi.pembelian

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * A null description makes screen readers skip this icon, so the control holding it must carry its
 * own label.
 */
private val qrCodeIcon: @Composable () -> Unit = {
    Icon(Icons.Default.QrCode, contentDescription = null)
}

private val addMasterIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Add,
        contentDescription = "Tambah Barang Master",
        tint = MaterialTheme.colorScheme.primary
    )
}
