package com.ralrarel.server.ctshost.function.networkevaluation.scan

import java.io.InputStream

/** Reads the vendor table: one "OUI<TAB>organisation" pair per line (the OUI as six hex digits). */
object VendorFileReader {
    fun read(vendors: MutableMap<String, String>, input: InputStream) {
        input.bufferedReader().forEachLine { line ->
            val parts = line.split('\t', limit = 2)
            if (parts.size == 2) {
                vendors[parts[0].trim().uppercase()] = parts[1].trim()
            }
        }
    }
}
