package snr.keikopos.models

// Barang master: satuan adalah satuan dasar dan harga adalah harga satuan dasar.
data class BarangModel(
    val kode: String,
    val nama: String?,
    val satuan: String?,
    val harga: Double,
    val multiPrices: List<BarangMultiPriceModel> = emptyList()
)
