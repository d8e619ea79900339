/*
 * Declares a generic interface with input and output type parameters and no members.
 */
package com.aldedex.speedpassplus.data.common.model

interface Mapper<I, O> {

}
