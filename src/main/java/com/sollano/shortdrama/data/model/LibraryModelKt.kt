/*
 * Converts library entries into their Dto form by wrapping each release year in a CateInfo with a
 * display title, and the list variant maps each element in order.
 */
@file:JvmName("LibraryModelKt")

package com.sollano.shortdrama.data.model

import com.sollano.shortdrama.App
import com.sollano.shortdrama.R

fun LibraryModel.toDto(): LibraryModelDto {
    val yearReleaseTemp = arrayListOf<CateInfo>()
    this.yearRelease?.forEach { year ->
        val title = if (year == 0) App.instance.getString(R.string.all) else year.toString()
        // Year 0 gets the localized all string as its title, while 2023 becomes CateInfo(2023,
        // "2023").
        val cateInfo = CateInfo(year, title)
        yearReleaseTemp.add(cateInfo)
    }

    return LibraryModelDto(
        id = this.id,
        title = this.title,
        type = this.type,
        categories = this.categories,
        languages = this.languages,
        yearRelease = yearReleaseTemp
    )
}

fun ArrayList<LibraryModel>.toDto(): ArrayList<LibraryModelDto> {
    val list = arrayListOf<LibraryModelDto>()
    this.forEach {
        list.add(it.toDto())
    }

    return ArrayList(list)
}
