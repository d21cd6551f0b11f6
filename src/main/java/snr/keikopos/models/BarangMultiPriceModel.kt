package snr.keikopos.models

// Harga satu satuan barang; isiSatuan dihitung dalam satuan dasar.
data class BarangMultiPriceModel(
    val id: String,
    val satuan: String,
    val barangKode: String,
    val isiSatuan: Double,
    val hargaBeli: Double,
    val hargaJual: Double,
    val barcode: String
)
