package com.jalmezo.mexico

/**
 * The custom views' styleables (TrackEventView, EditInfoView, EditInfoView02, InputInfoView,
 * ContactEditView, RFCEditView, SingleSelectView, InputView) are the app's R.styleable arrays; the
 * views read them by index, and res/values/attrs.xml declares each one in that index order.
 */
typealias AttributeIds = com.cynetra.credito.cash.rapido.holapresto.R.styleable
