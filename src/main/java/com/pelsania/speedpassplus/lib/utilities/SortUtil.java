/*
 * Orders a card list into three groups: cards expiring in the current month come first, then the
 * other unexpired cards sorted by several comparators, then expired cards in their input order.
 * sortCardsList first splits the input into three static lists, sorts only the middle group, and
 * joins the lists onto the current-month list, which it returns. The static lists are shared and
 * replaced on every call, so calls must not overlap. Expiry strings are read as month digits
 * followed by a two-digit year counted from 2000.
 */
package com.pelsania.speedpassplus.lib.utilities;

import com.pelsania.speedpassplus.lib.models.CarWashCard;
import com.pelsania.speedpassplus.lib.models.Card;
import com.pelsania.speedpassplus.lib.models.DiscountCard;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * This class is responsible for sorting the cards list sent by the back-end
 * according to the specific criterions :
 * CARD TYPE - CARD SCHEMA TYPE - LITRE BALANCE - EXPIRY DATE
 */
public class SortUtil {
    static final int DOWN = -1; //Obj1 should be moved to the top.
    static final int EQUAL = 0; //Obj1 is no different than Obj2.
    static final int UP = 1; //Obj1 should be moved to the bottom.

    /**
     * These partition lists are filled by filerExpiredAndExpiringSoonCards and read by
     * sortCardsList. They hold only the most recent call's cards.
     */
    private static List<Card> expiredCards;
    private static List<Card> expiriringThismonth;
    private static List<Card> normalCards;

    /**
     * The input list is only read. The result is the expiriringThismonth list object, so a later
     * call replaces the field but leaves a list already returned intact.
     */
    public static List<Card> sortCardsList(List<Card> cardList){
        filerExpiredAndExpiringSoonCards(cardList);

        sortByCriterions();
        // Expired cards go after the sorted unexpired ones and are never sorted themselves.
        normalCards.addAll(expiredCards);

        // Appending onto the current-month list puts those cards at the very top, also unsorted.
        expiriringThismonth.addAll(normalCards);
        return expiriringThismonth;
    }

    private static void sortByCriterions() {
        // Comparators are registered in the order card type, schema, litre balance, expiry date.
        // The combined sorter is applied only to normalCards.
        MultiComparator sorter = new MultiComparator<>();

        sorter.addComparator(new Comparator<Card>() {
            @Override
            public int compare(Card first, Card second) {
                // Cards of the same class tie here and are left to later comparators. Otherwise a
                // DiscountCard sorts ahead of a card of another class.
                if(first.getClass().equals(second.getClass())){
                    return EQUAL;
                }else{
                    if(second instanceof DiscountCard)
                        return UP;
                    else
                        return DOWN;
                }

            }
        });

        sorter.addComparator(new Comparator<Card>() {
            @Override
            public int compare(Card first, Card second) {
                // When the first card is not a CarWashCard, both cards are cast to DiscountCard.
                // If the schemas differ, the first card moves down when the second is
                // PricePrivileges and up otherwise, so PricePrivileges cards come first.
                if(first instanceof CarWashCard){
                    return EQUAL;
                }else{
                    DiscountCard firstCard = (DiscountCard) first;
                    DiscountCard secondCard = (DiscountCard) second;
                    if(firstCard.getCardSchemaDesc().equals(secondCard.getCardSchemaDesc())){
                        return EQUAL;
                    }else{
                        if(secondCard.getCardSchemaDesc().equals(DiscountCard.CardSchemaType.PricePrivileges))
                            return UP;
                        else
                            return DOWN;
                    }

                }

            }
        });

        sorter.addComparator(new Comparator<Card>() {
            @Override
            public int compare(Card first, Card second) {
                if(first instanceof CarWashCard){
                    return EQUAL;
                }else{
                    Double firstLitrebalance = getLitreBalance(first);
                    Double secondLitrebalance = getLitreBalance(second);

                    // The arguments are reversed so higher balances come first. A first balance of
                    // 10.0 against 25.0 gives a positive result, which moves the first card below.
                    return secondLitrebalance.compareTo(firstLitrebalance);

                }

            }
        });

        sorter.addComparator(new Comparator<Card>() {
            @Override
            public int compare(Card first, Card second) {

                // A missing expiry string on either side returns DOWN. This places the first card
                // above the second, whichever of the two is missing.
                if(first.getExpiryDate()==null || second.getExpiryDate()==null){
                    return DOWN;
                }else{
                    Date firstDate = getExpiryDateOrNull(first.getExpiryDate());
                    Date secondDate = getExpiryDateOrNull(second.getExpiryDate());

                    // An unparseable date sorts after every parseable one.
                    if(firstDate == null || secondDate == null){
                        // Two unparseable dates tie. A single unparseable date moves that card
                        // below the other.
                        return firstDate == secondDate ? EQUAL : (firstDate == null ? UP : DOWN);
                    }

                    // Parsed dates sort earliest first.
                    return firstDate.compareTo(secondDate);

                }

            }
        });

        sorter.sort(normalCards);
    }



    /**
     * Anything that is not a DiscountCard is cast to CarWashCard, so another Card subtype would
     * throw ClassCastException.
     */
    private static double getLitreBalance(Card card){
        if(card instanceof DiscountCard)
            return ((DiscountCard) card).getLitreBalance();
        else
            return ((CarWashCard) card).getLitreBalance();
    }

    private static Date getExpiryDateForCard(String expiryDate){
        int yearLength = 2;
        // The last two characters are the year, added to 2000. Everything before them is the
        // month, so both one- and two-digit months parse.
        int yearAsInteger =Integer.valueOf(expiryDate.substring(expiryDate.length() - yearLength,expiryDate.length()));

        int monthAsInteger = Integer.valueOf(expiryDate.substring(0, expiryDate.length()-yearLength));

        Calendar calendar = Calendar.getInstance();
        // The day is fixed at 1. Hour, minute and second keep the values Calendar.getInstance()
        // gave.
        calendar.set(yearAsInteger+2000, monthAsInteger, 1);
        return calendar.getTime();
    }

    private static Date getExpiryDateOrNull(String expiryDate){
        try {
            // Any parse failure becomes null instead of an exception, so the comparator can rank
            // the card. Examples are non-digit characters, a two-character string with an empty
            // month, or a string shorter than two characters.
            return getExpiryDateForCard(expiryDate);
        }catch (Exception exception){
            return null;
        }
    }

    private static void filerExpiredAndExpiringSoonCards(List<Card> cardList){
        expiredCards = new ArrayList<Card>();
        expiriringThismonth = new ArrayList<Card>();
        normalCards = new ArrayList<Card>();
        // The two tests cannot both be true, so each card lands in exactly one list. Null or
        // unreadable expiry strings fail both tests and go to normalCards.
        for (Card card : cardList){
            if(isExpired(card.getExpiryDate())){
                expiredCards.add(card);
            }else if(isExpiringThisMonth(card.getExpiryDate())){
                expiriringThismonth.add(card);
            }else{
                normalCards.add(card);
            }
        }
    }

    public static boolean isExpiringThisMonth(String expiryDate){
        // Both a null reference and the literal text "null" mean no expiry, so the card does not
        // count as expiring.
        if (expiryDate ==null || "null".equalsIgnoreCase(expiryDate)){
            return false;
        }
        try {
            Calendar currentCalendar = Calendar.getInstance();

            int currentYear = currentCalendar.get(Calendar.YEAR);

            // Calendar.MONTH counts from zero, so one is added to compare it with the month digits
            // in the expiry string.
            int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;

            int yearLength = 2;

            int expiryYear = Integer.valueOf(expiryDate.substring(expiryDate.length() - yearLength, expiryDate.length())) + 2000;

            int expiryMonth = Integer.valueOf(expiryDate.substring(0, expiryDate.length() - yearLength));

            if(expiryYear == currentYear && expiryMonth == currentMonth){
                return true;
            }else{
                return false;
            }
        }catch (Exception exception){
            return false;
        }
    }

      public static boolean isExpired(String expiryDate){
        if (expiryDate ==null || "null".equalsIgnoreCase(expiryDate)){
            return false;
        }
        try {
            Calendar currentCalendar = Calendar.getInstance();

            int currentYear = currentCalendar.get(Calendar.YEAR);

            int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;

            int yearLength = 2;

            int expiryYear = Integer.valueOf(expiryDate.substring(expiryDate.length() - yearLength, expiryDate.length())) + 2000;

            int expiryMonth = Integer.valueOf(expiryDate.substring(0, expiryDate.length() - yearLength));

            // A card stays unexpired through its whole expiry month. Only an earlier year, or an
            // earlier month of the current year, counts as expired.
            if(expiryYear < currentYear || (expiryYear == currentYear && expiryMonth < currentMonth)){
                return true;
            }else{
                return false;
            }
        }catch (Exception exception){
            // Unparseable strings are not treated as expired.
            return false;
        }
    }

}
