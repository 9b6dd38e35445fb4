package app.share

import com.facebook.share.model.ShareModel

/**
 * B is the concrete builder type itself, so readFrom can return it and calls can be chained.
 */
interface ShareContentBuilder<M : ShareModel, B : ShareContentBuilder<M, B>> {

    /**
     * Sets the values of the builder from a [ShareModel]
     *
     * @param model [ShareModel] to get fields from
     * @return The builder.
     */
    fun readFrom(model: M?): B

    /**
     * Builds the share content model that can be used to send or display a dialog for sharing the
     * content.
     *
     * @return The share content model.
     */
    fun build(): Any?
}
