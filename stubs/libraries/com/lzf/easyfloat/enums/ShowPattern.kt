// Stand-in for EasyFloat's ShowPattern (see EasyFloat.kt); the float shows whatever the pattern.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    ALL_TIME
}
