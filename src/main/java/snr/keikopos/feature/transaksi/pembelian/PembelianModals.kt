package snr.keikopos.feature.transaksi.pembelian

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Kept as a top-level lambda, so every call site shares one instance. The 18dp size matches the
 * delete and add icons below.
 */
private val editItemIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Edit,
        contentDescription = "Edit item",
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.primary
    )
}

private val deleteItemIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Delete,
        contentDescription = "Hapus item",
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.error
    )
}

private val addItemIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Add,
        contentDescription = "Tambah barang baru",
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.error
    )
}

/**
 * Modifier.size fixes a 16dp box, but the emoji still renders at the current text style's font
 * size inside it.
 */
private val moneyText: @Composable () -> Unit = { Text("💰", modifier = Modifier.size(16.dp)) }
