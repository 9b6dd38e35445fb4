/*
 * Holds one postal-code record whose fields are all nullable Strings defaulting to null, so it can
 * be built with no arguments and Java-serialized.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

data class PostaCodeModel(
    var id: String? = null,
    var idEstado: String? = null,
    var estado: String? = null,
    var idMunicipio: String? = null,
    var municipio: String? = null,
    var ciudad: String? = null,
    var zona: String? = null,
    var cp: String? = null,
    var asentamiento: String? = null,
    var tipo: String? = null
) : Serializable
