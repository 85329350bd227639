/*
 * Holds a file's name and path as mutable properties.
 */
package com.veldavio.beautiful.bean

class UpdataFile(   //文件实体类
    var fileName: String,
    var filePath: String
)
