package hpack

import java.util.Arrays
import okhttp3.internal.http2.Header
import okhttp3.internal.http2.Hpack
import okio.Buffer
import okio.ByteString

/** Writes HTTP/2 headers to a data stream using HPACK, i.e. "Header Compression for HTTP/2".  */
class HpackWriter(
    /**
     * The buffer that encoded header blocks are written to.
     */
    val out: Buffer
) {
    /**
     * Set elsewhere; cleared here once the pending size update has been written.
     */
    var emitDynamicTableSizeChange = false
    /**
     * Int.MAX_VALUE means the table size has not dropped below the current maximum since the last
     * size update was written.
     */
    var smallestHeaderTableSize: Int = Int.MAX_VALUE
    var maxDynamicTableByteCount: Int = 4096

    /* The dynamic header table. */
    var dynamicTable = arrayOfNulls<Header>(8)
    /**
     * Entries fill from the end of the array toward index 0, with the newest at the lowest index.
     * This field is the free slot just before the newest entry, so live entries sit from
     * nextDynamicIndex + 1 to the end.
     */
    var nextDynamicIndex: Int = dynamicTable.size - 1
    var dynamicHeaderCount = 0
    var dynamicTableByteCount = 0

    /**
     * Evict headers from the dynamic table until at least [n] bytes have been recovered.
     */
    fun evictToRecoverBytes(n: Int) {
        var bytesToRecover = n
        // Zero or less means there is already room, so nothing is evicted.
        if (bytesToRecover > 0) {
            // Evict the "oldest" header, which is the highest indexed until there's enough room.
            var entriesToEvict = 0
            var j = dynamicTable.size - 1
            while (j >= nextDynamicIndex && bytesToRecover > 0) {
                bytesToRecover -= dynamicTable[j]!!.hpackSize
                dynamicTableByteCount -= dynamicTable[j]!!.hpackSize
                dynamicHeaderCount--
                entriesToEvict++
                j--
            }
            // dynamicHeaderCount already excludes the evicted entries, so only survivors move up
            // to stay packed against the end. For example, with entries at 5..7 and one evicted,
            // 5..6 move to 6..7, slot 5 is nulled and nextDynamicIndex becomes 5.
            System.arraycopy(
                dynamicTable, nextDynamicIndex + 1, dynamicTable, nextDynamicIndex + 1 + entriesToEvict,
                dynamicHeaderCount
            )
            Arrays.fill(dynamicTable, nextDynamicIndex + 1, nextDynamicIndex + 1 + entriesToEvict, null)
            nextDynamicIndex += entriesToEvict
        }
    }

    fun insertIntoDynamicTable(entry: Header) {
        val delta = entry.hpackSize

        // A decoder empties its table for an entry this large too, so both tables stay in step
        // even though the entry is not stored.
        if (delta > maxDynamicTableByteCount) {
            // Clear the table instead.
            Arrays.fill(dynamicTable, null)
            nextDynamicIndex = dynamicTable.size - 1
            dynamicHeaderCount = 0
            dynamicTableByteCount = 0
            return  // Empty the dynamic table.
        }

        // Make room for the incoming entry.
        evictToRecoverBytes(dynamicTableByteCount + delta - maxDynamicTableByteCount)

        // Double the table when it is full, copying the existing entries to the end of the new array.
        if (dynamicHeaderCount + 1 > dynamicTable.size) {
            // Runs only when every slot is used. Old entries land in the upper half, so growing
            // from 8 to 16 puts them at 8..15 with slot 7 free.
            val doubled = arrayOfNulls<Header>(dynamicTable.size * 2)
            System.arraycopy(dynamicTable, 0, doubled, dynamicTable.size, dynamicTable.size)
            nextDynamicIndex = dynamicTable.size - 1
            dynamicTable = doubled
        }

        // Insert the item into the header table.
        dynamicTable[nextDynamicIndex--] = entry
        dynamicHeaderCount++
        dynamicTableByteCount += delta
    }

    fun writeByteString(data: ByteString) {
        var encodedLength = 0L
        for (i in 0 until data.size) {
            encodedLength += Huffman.CODE_LENGTHS[data[i].toInt() and 0xFF].toLong()
        }

        // encodedLength is in bits, rounded up to whole bytes (13 bits need 2 bytes). Huffman is
        // used only when strictly shorter than the raw bytes.
        if (((encodedLength + 7) shr 3).toInt() < data.size) {
            val buffer = Buffer()
            var accumulator = 0L
            var bitCount = 0
            for (i in 0 until data.size) {
                val byteValue = data[i].toInt() and 0xFF
                val code = Huffman.CODES[byteValue]
                val codeBitCount = Huffman.CODE_LENGTHS[byteValue].toInt()
                bitCount += codeBitCount
                accumulator = accumulator shl codeBitCount or code.toLong()
                while (bitCount >= 8) {
                    bitCount -= 8
                    // writeByte keeps only the low 8 bits, so bits already written can stay in the
                    // accumulator.
                    buffer.writeByte((accumulator shr bitCount).toInt())
                }
            }
            if (bitCount > 0) {
                // Pads with 1 bits, the prefix of the end-of-string code. For example, 3 leftover
                // bits are shifted up 5 and ORed with 0x1F.
                accumulator = accumulator shl (8 - bitCount) or (0xFF ushr bitCount).toLong()
                buffer.writeByte(accumulator.toInt())
            }
            val huffmanBuffer = buffer.readByteString()
            // 0x80 sets the Huffman flag beside the 7-bit length prefix.
            writeInt(huffmanBuffer.size, 0x7f, 0x80)
            out.write(huffmanBuffer)
        } else {
            writeInt(data.size, 0x7f, 0)
            out.write(data)
        }
    }

    fun writeHeaders(headerBlock: ArrayList<Header>) {
        if (emitDynamicTableSizeChange) {
            // If the size was lowered since the last block, that minimum is sent first so the
            // decoder evicts down to it before growing to the final size.
            if (smallestHeaderTableSize < maxDynamicTableByteCount) {
                // Multiple dynamic table size changes!
                writeInt(smallestHeaderTableSize, 0x1f, 0x20)
            }
            emitDynamicTableSizeChange = false
            smallestHeaderTableSize = Int.MAX_VALUE
            writeInt(maxDynamicTableByteCount, 0x1f, 0x20)
        }

        // Encode every header.
        val headerCount = headerBlock.size
        for (i in 0 until headerCount) {
            val header = headerBlock[i]
            // Names are matched and written lowercase, as HTTP/2 requires.
            val name = header.name.toAsciiLowercase()

            var headerIndex = -1
            var headerNameIndex = -1

            val static = Hpack.NAME_TO_FIRST_INDEX.get(name)
            if (static != null) {
                headerNameIndex = static + 1 // Static table indices are 1-based.
                if (headerNameIndex > 1 && headerNameIndex < 8) {
                    // Only the static entries 2 to 7 are compared by value; the match can be either
                    // the first index of the name or the one after it.
                    if (Hpack.STATIC_HEADER_TABLE[headerNameIndex - 1].value == header.value) {
                        headerIndex = headerNameIndex
                    } else if (Hpack.STATIC_HEADER_TABLE[headerNameIndex].value == header.value) {
                        headerIndex = headerNameIndex + 1
                    }
                }
            }

            if (headerIndex == -1) {
                // Scans newest first. A full match stops the scan, but a name-only match keeps it
                // going in case a later entry matches the value too. A static name match is never
                // replaced by a dynamic one.
                for (j in nextDynamicIndex + 1 until dynamicTable.size) {
                    if (dynamicTable[j]!!.name == name) {
                        if (dynamicTable[j]!!.value == header.value) {
                            // Dynamic indices follow the static table, so the newest entry gets
                            // STATIC_HEADER_TABLE.size + 1.
                            headerIndex = j - nextDynamicIndex + Hpack.STATIC_HEADER_TABLE.size
                            break
                        } else if (headerNameIndex == -1) {
                            headerNameIndex = j - nextDynamicIndex + Hpack.STATIC_HEADER_TABLE.size
                        }
                    }
                }
            }

            if (headerIndex != -1) {
                // Indexed Header Field.
                writeInt(headerIndex, 0x7f, 0x80)
            } else if (headerNameIndex == -1) {
                // Literal Header Field with Incremental Indexing - New Name.
                out.writeByte(0x40)
                writeByteString(name)
                writeByteString(header.value)
                insertIntoDynamicTable(header)
            } else if (name.startsWith(Header.PSEUDO_PREFIX) && Header.RESPONSE_STATUS != name) {
                // Pseudo headers other than the response status: Literal Header Field
                // without Indexing - Indexed Name.
                writeInt(headerNameIndex, 0x0f, 0)
                // Mask 0x0f with flag bits 0 selects the 4-bit literal form without indexing, so
                // these values never enter the dynamic table.
                writeByteString(header.value)
            } else {
                // Literal Header Field with Incremental Indexing - Indexed Name.
                writeInt(headerNameIndex, 0x3f, 0x40)
                writeByteString(header.value)
                insertIntoDynamicTable(header)
            }
        }
    }

    fun writeInt(value: Int, prefixMask: Int, bits: Int) {
        // Write the raw value for a single byte value.
        if (value < prefixMask) {
            // A value equal to prefixMask cannot go here, because an all-ones prefix means
            // continuation bytes follow.
            out.writeByte(bits or value)
            return
        }

        // Write the mask to start a multibyte value.
        out.writeByte(bits or prefixMask)
        var bytesLeft = value - prefixMask
        // Sends 7-bit groups, least significant first, with the high bit marking more to come. For
        // example, 1337 with mask 0x1f gives bits|0x1f, then 154, then 10.
        while (bytesLeft >= 0x80) {
            out.writeByte(0x80 or (bytesLeft and 0x7f))
            bytesLeft = bytesLeft ushr 7
        }
        out.writeByte(bytesLeft)
    }
}
