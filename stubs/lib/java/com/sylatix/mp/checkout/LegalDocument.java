// Stand-in for the Masterpass checkout SDK's LegalDocument, absent from the tree: an updated legal document (its type and page); documents sort by type.
package com.sylatix.mp.checkout;

final class LegalDocument implements Comparable<LegalDocument> {
    String type;
    String url;

    @Override
    public int compareTo(LegalDocument other) {
        return type.compareTo(other.type);
    }
}
