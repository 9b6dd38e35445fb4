/*
 * Holds a postal address: it has every field of PostaCodeModel plus colonia, calle and the
 * exterior and interior numbers, all nullable Strings defaulting to null.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all fourteen properties.
 */
data class PostalInfoModel(
    var cp: String? = null,
    var estado: String? = null,
    var ciudad: String? = null,
    var colonia: String? = null,
    var calle: String? = null,
    var numeroExterior: String? = null,
    var numeroInterior: String? = null,
    var id: String? = null,
    var idEstado: String? = null,
    var idMunicipio: String? = null,
    var zona: String? = null,
    var tipo: String? = null,
    var municipio:String? = null,
    var asentamiento: String? = null
) : Serializable
