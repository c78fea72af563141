package com.sollano.shortdrama.data.model

/** A film to open at an episode: the series (film) id and the episode to start from; 0 when unknown. */
data class FilmCustomModel(
    val seriesId: Long = 0,
    val episodeId: Long = 0,
) : BaseModel()
