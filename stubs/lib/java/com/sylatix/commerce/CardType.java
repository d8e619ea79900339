// Stand-in for the card network's web checkout library (com.sylatix.commerce, served by no registry): the card networks the app offers at checkout.
package com.sylatix.commerce;

public enum CardType {
    MASTER,
    VISA,
    AMEX,
    DISCOVER
}
