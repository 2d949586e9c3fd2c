/*
 * Extension helpers over smbj file records: they take a lowercase extension from a name and test
 * the directory attribute bit on listing entries.
 */
package ru.altato.toolbox.api.smb

import com.hierynomus.msfscc.FileAttributes
import com.hierynomus.msfscc.fileinformation.FileAllInformation
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation
import com.hierynomus.protocol.commons.EnumWithValue

val FileIdBothDirectoryInformation.extension: String
    get() = this.fileName.lowercase().let {
        // Takes the text after the last dot, so "Data.TAR.GZ" gives "gz"; with no dot, lastIndexOf
        // is -1 and the whole lowercased name comes back.
        it.substring(it.lastIndexOf('.') + 1)
    }

fun FileIdBothDirectoryInformation.isDirectory(): Boolean {
    return EnumWithValue.EnumUtils.isSet(fileAttributes, FileAttributes.FILE_ATTRIBUTE_DIRECTORY)
}

val FileAllInformation.extension: String
    get() = this.nameInformation.lowercase().let {
        // Follows the same last-dot rule, applied to nameInformation.
        it.substring(it.lastIndexOf('.') + 1)
    }
