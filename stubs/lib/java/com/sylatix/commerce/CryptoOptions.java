// Stand-in for the card network's web checkout library (com.sylatix.commerce, served by no registry): the type of the cryptogram formats a merchant asks of one card network.
package com.sylatix.commerce;

public interface CryptoOptions {
}
