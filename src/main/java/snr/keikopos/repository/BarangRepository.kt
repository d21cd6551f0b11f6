package snr.keikopos.repository

import snr.keikopos.models.BarangModel
import snr.keikopos.models.BarangMultiPriceModel

// Barang master di memori, dimuat dari barang.csv: satu baris satu satuan,
// kode;nama;satuan;isi;hargaBeli;hargaJual. Baris dengan isi 1 memberi satuan dasar dan harganya.
class BarangRepository(csv: String = BarangRepository::class.java.getResource("/barang.csv")!!.readText()) {
    private val barang = csv.lines().filter { it.isNotBlank() }.map { it.split(";") }.groupBy { it[0] }
        .mapValues { (kode, baris) ->
            val dasar = baris.first { it[3].toDouble() == 1.0 }
            BarangModel(kode, dasar[1], dasar[2], dasar[4].toDouble(), baris.minusElement(dasar).map {
                BarangMultiPriceModel("$kode-${it[2]}", it[2], kode, it[3].toDouble(), it[4].toDouble(), it[5].toDouble(), "")
            })
        }.toMutableMap()

    fun getBarangByKode(kode: String): BarangModel? = barang[kode]

    // Barang baru ditambahkan; barang dengan kode yang sama diganti.
    fun simpan(item: BarangModel) {
        barang[item.kode] = item
    }
}
