/*
 * Orders a list of cards into four bands: cards expiring this month, other valid cards,
 * zero-balance cards, then expired cards. sortCardsList first splits the input into four static
 * lists, sorts the valid band with a chained comparator (card type, schema, conversion ratio,
 * expiry date), sorts the expiring band by date alone, and concatenates the bands. The lists are
 * static fields replaced on every call and read by the sort steps, so the split must run before
 * either sort. The input list itself is only read.
 */
package com.pelsania.speedpassplus.utilities;

import com.pelsania.speedpassplus.lib.models.CarWashCard;
import com.pelsania.speedpassplus.lib.models.Card;
import com.pelsania.speedpassplus.lib.models.DiscountCard;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SortUtil {

    /**
     * These are compare results: UP places the first card after the second, DOWN places it before.
     */
    static final int UP = 1;
    static final int EQUAL = 0;
    static final int DOWN = -1;
    private static List<Card> normalCards;
    private static List<Card> zeroBalanceCards;
    private static List<Card> expiredCards;
    private static List<Card> expiriringThismonth;

    /**
     * Method to sort the list of cards by respective criterias
     *
     * @param cardsList
     */
    public static List<Card> sortCardsList(List<Card> cardsList) {

        // This call creates the static lists, so it must come before the two sorts.
        filerExpiredAndExpiringSoonCards(cardsList);
        sortByCriterions();
        sortExpiringThisMonthCards();

        // Final order is expiring this month, normal, zero balance, expired. normalCards is
        // extended in place, then appended to the expiring list, which is returned.
        normalCards.addAll(zeroBalanceCards);
        normalCards.addAll(expiredCards);
        expiriringThismonth.addAll(normalCards);
        return expiriringThismonth;
    }

    private static void sortByCriterions() {
        // Comparators run in the order added; a later one decides only when every earlier one
        // returns 0.
        MultiComparator<Card> multiComparator = new MultiComparator<>();
        // instantiate multicomparator

        multiComparator.addComparator(new Comparator<Card>() {
            @Override
            public int compare(Card cardA, Card cardB) {
                // Sort by card type
                if (cardA.getClass().equals(cardB.getClass()))
                    return 0;
                // This is reached only for cards of different classes, and the DiscountCard goes
                // first. For example, a CarWashCard against a DiscountCard gives UP, so the
                // discount card sorts ahead.
                if (cardB instanceof DiscountCard)
                    return UP;
                return DOWN;
            }
        });

        multiComparator.addComparator(new Comparator<Card>() {
            @Override
            public int compare(Card cardA, Card cardB) {
                // Sort by card schema type
                if (cardA instanceof CarWashCard) {
                    return 0;
                }
                // The casts rest on the type comparator: this one is reached only when both cards
                // share a class, and that class is not CarWashCard here.
                DiscountCard cardOne = (DiscountCard) cardA;
                DiscountCard cardTwo = (DiscountCard) cardB;
                if (cardOne.getCardSchemaDesc().equals(cardTwo.getCardSchemaDesc())) {
                    return 0;
                }
                // PricePrivileges cards sort ahead of other schema types.
                if (cardTwo.getCardSchemaDesc().equals(DiscountCard.CardSchemaType.PricePrivileges)) {
                    return UP;
                }
                return DOWN;
            }
        });

        multiComparator.addComparator(new Comparator<Card>() {
            @Override
            public int compare(Card cardA, Card cardB) {
                // Sort by conversion ratio
                if (cardA instanceof CarWashCard) {
                    return 0;
                }
                Double cardOneConversionRatio = getConversionRatio(cardA);
                Double cardTwoConversionRatio = getConversionRatio(cardB);

                // Negating gives descending order. Ratios 0.5 and 0.2 make compareTo return 1,
                // negated to -1, so the 0.5 card comes first. Cards without a ratio count as 0 and
                // sink.
                return -cardOneConversionRatio.compareTo(cardTwoConversionRatio);
            }
        });

        multiComparator.addComparator(new Comparator<Card>() {
            @Override
            public int compare(Card cardA, Card cardB) {
                // Sort by expiry date
                if (cardA.getExpiryDate() != null && cardB.getExpiryDate() != null) {
                    Date cardAExpiryDate = getExpiryDateForCard(cardA.getExpiryDate());
                    Date cardBExpiryDate = getExpiryDateForCard(cardB.getExpiryDate());
                    return cardAExpiryDate.compareTo(cardBExpiryDate);
                }
                return DOWN;
            }
        });

        multiComparator.sort(normalCards);
    }

    private static void sortExpiringThisMonthCards() {
        // Only the expiry date orders this band. Collections.sort is stable, so equal dates keep
        // the input order.
        Collections.sort(expiriringThismonth, new Comparator<Card>() {
            @Override
            public int compare(Card cardA, Card cardB) {
                // Sort by expiry date
                if (cardA.getExpiryDate() != null && cardB.getExpiryDate() != null) {
                    Date cardAExpiryDate = getExpiryDateForCard(cardA.getExpiryDate());
                    Date cardBExpiryDate = getExpiryDateForCard(cardB.getExpiryDate());
                    return cardAExpiryDate.compareTo(cardBExpiryDate);
                }
                return DOWN;
            }
        });
    }

    /**
     * Returns 0 for non-discount cards and when the library gives no ratio.
     */
    private static double getConversionRatio(Card card) {
        if (card instanceof DiscountCard) {
            DiscountCard tempCard = (DiscountCard) card;
            Double conversionRatio = com.pelsania.speedpassplus.lib.utilities.Utilities.getDiscountCardConversionRatio(tempCard);
            if (conversionRatio != null) {
                return conversionRatio;
            } else {
                return 0;
            }
        }
        return 0;
    }

    //convert Card expiry date to date format
    private static Date getExpiryDateForCard(String dateString) {
        // The string must start in year-month-day form with dashes; any parse failure yields null.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return dateFormat.parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    private static void filerExpiredAndExpiringSoonCards(List<Card> list) {
        expiredCards = new ArrayList<>();
        expiriringThismonth = new ArrayList<>();
        normalCards = new ArrayList<>();
        zeroBalanceCards = new ArrayList<>();

        // The first matching test wins: an expired zero-balance card goes to expired, and a
        // zero-balance card expiring this month goes to zero balance.
        for (Card card : list) {
            if (isDiscountDateExpired(card.getExpiryDate())) {
                expiredCards.add(card);
            } else if (isZeroBalanceCard(card)) {
                zeroBalanceCards.add(card);
            } else if (com.pelsania.speedpassplus.lib.utilities.Utilities.isDiscountCardExpiringThisMonth(card.getExpiryDate()))
                expiriringThismonth.add(card);
            else
                normalCards.add(card);
        }
    }

    /**
     * Method to return a card is zero balance card or not
     *
     * @param card
     * @return boolean
     */
    private static boolean isZeroBalanceCard(Card card) {
        // Only the litre balance of a DiscountCard and the card balance of a CarWashCard are
        // checked. Other card types, and null balances, never count as zero.
        if (card instanceof DiscountCard) {
            DiscountCard discountCard = (DiscountCard) card;
            if (discountCard != null && discountCard.getLitreBalance() != null &&
                    discountCard.getLitreBalance().compareTo(0D) == 0) { // zero balance check
                return true;
            }
        } else if (card instanceof CarWashCard) {
            CarWashCard carWashCard = (CarWashCard) card;
            if (carWashCard != null && carWashCard.getCardBalance() != null &&
                    carWashCard.getCardBalance().compareTo(0D) == 0) { // zero balance check
                return true;
            }
        }
        return false;
    }

    private static boolean isDiscountDateExpired(String expiryDate) {
        // A missing expiry, or the text "null" in any case, counts as expired, so such cards
        // always land in the expired band.
        if (expiryDate == null || "null".equalsIgnoreCase(expiryDate))
            return true;
        return com.pelsania.speedpassplus.lib.utilities.Utilities.isDiscountDateExpired(expiryDate);
    }

    /**
     * Multi Comparator class
     *
     * @param <T>
     */
    private static class MultiComparator<T> implements Comparator<T> {
        /**
         * This stays null until addComparator or the list constructor sets it.
         */
        private List<Comparator<T>> comparators;

        // Constructor of the Multi Comparator
        public MultiComparator(List<Comparator<T>> comparators) {
            this.comparators = comparators;
        }

        // Empty Constructor of the Multi Comparator
        public MultiComparator() {
        }

        // Method to add comparator
        public List<Comparator<T>> addComparator(Comparator<T> comp) {
            // The list is created lazily so the empty constructor can be followed by adds; the
            // live list is returned.
            if (comparators == null)
                comparators = new ArrayList<>();
            comparators.add(comp);
            return comparators;
        }

        // Arg constructor
        public MultiComparator(Comparator<T>... compArray) {
            // The list is a fixed-size view over the array, so its length is set by the arguments.
            this(Arrays.asList(compArray));
        }

        // Method for comparing two objects
        @Override
        public int compare(T o1, T o2) {
            // Returns the first nonzero result, or 0 only when every comparator ties.
            for (Comparator<T> comparator : comparators) {
                int result = comparator.compare(o1, o2);
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        }

        // Method to sort objects
        public void sort(List<T> list) {
            // Sorts the list in place and stably with this instance's chained comparators.
            Collections.sort(list, this);
        }

        // Method to sort objects
        public <T> void sort(List<T> list, Comparator<T>... comparators) {
            // Builds a fresh MultiComparator from the given comparators only, ignoring this
            // instance's own list.
            Collections.sort(list, new MultiComparator<>(comparators));
        }
    }
}
