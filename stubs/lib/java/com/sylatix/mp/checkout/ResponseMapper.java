// Stand-in for the Masterpass checkout SDK's ResponseMapper, absent from the tree: the use cases only hold it.
package com.sylatix.mp.checkout;

final class ResponseMapper {
}
