/*
 * Records hand themselves back typed through cast(); the implementations shown return this.
 */
package com.belnevio.sse.datacollection

/**
 * A collected data record that goes into the log payload. cast() gives the record back typed as
 * its own class.
 */
interface IDataModel {
    fun cast(): IDataModel
}
