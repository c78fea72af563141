package com.sollano.shortdrama.ui.dialog

/** How a confirm dialog was left: its positive or negative button, or dismissed without a choice. */
enum class ConfirmType {
    positive,
    negative,
    dismiss
}
