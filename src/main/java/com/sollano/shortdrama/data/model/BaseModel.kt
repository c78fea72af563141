/*
 * Serializable base for the response models, so subclasses can pass through Java serialization.
 */
package com.sollano.shortdrama.data.model

import java.io.Serializable

open class BaseModel : Serializable {}
