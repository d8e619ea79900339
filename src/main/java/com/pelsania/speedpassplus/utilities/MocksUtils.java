/*
 * Builds a fixed list of four Promo objects in memory, each with an id, description, target
 * screen, start and end dates, and a map of PromoDetail objects keyed by the locale tags en-CA and
 * fr-CA. getPromos creates the eight details, hands them to fillPromoDetails in English-French
 * pairs to set text, URL and image, then wires each pair into its promo. The first two promos
 * carry deep-link target ids naming the third and fourth promos. Nothing is stored; each call
 * builds new objects.
 */
package com.pelsania.speedpassplus.utilities;

import com.pelsania.speedpassplus.lib.models.Promo;
import com.pelsania.speedpassplus.lib.models.PromoDetail;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MocksUtils {
    /**
     * Returns a new list on each call; the promos are added to the list first and filled field by
     * field afterwards, so the list already references them before their setters run.
     */
    public List<Promo> getPromos(){
        PromoDetail english1 = new PromoDetail(),
                french1 = new PromoDetail(),
                english2 = new PromoDetail(),
                french2 = new PromoDetail(),
                english3 = new PromoDetail(),
                french3 = new PromoDetail(),
                english4 = new PromoDetail(),
                french4 = new PromoDetail();

        // Argument order matters: fillPromoDetails reads consecutive pairs as English then French,
        // so swapping two arguments would give a detail the other language's text.
        fillPromoDetails(english1, french1, english2, french2, english3, french3, english4, french4);
        Map<String, PromoDetail> promo1_details = new HashMap<>(),
                promo2_details = new HashMap<>(),
                promo3_details = new HashMap<>(),
                promo4_details = new HashMap<>();

        // Each promo's map holds one detail per locale tag; a lookup with any other tag finds
        // nothing.
        promo1_details.put("en-CA", english1);
        promo1_details.put("fr-CA", french1);

        promo2_details.put("en-CA", english2);
        promo2_details.put("fr-CA", french2);

        promo3_details.put("en-CA", english3);
        promo3_details.put("fr-CA", french3);
        promo4_details.put("en-CA", english4);
        promo4_details.put("fr-CA", french4);

        Promo promo1 = new Promo(),
                promo2 = new Promo(),
                promo3 = new Promo(),
                promo4 = new Promo();
        // The list order fixes promo order as 1 to 4, matching ids id1 to id4.
        List<Promo> promos = new ArrayList<>();
        promos.add(promo1);
        promos.add(promo2);
        promos.add(promo3);
        promos.add(promo4);
        promo1.setDetails(promo1_details);
        promo2.setDetails(promo2_details);
        promo3.setDetails(promo3_details);
        promo4.setDetails(promo4_details);

        promo1.setId("id1");
        promo2.setId("id2");
        promo3.setId("id3");
        promo4.setId("id4");

        promo1.setDescription("2 for $2.50");
        promo2.setDescription("3 for $3.50");
        promo3.setDescription("4 for $4.50");
        promo4.setDescription("1 for $1.50");

        promo1.setTargetScreen("home");
        promo2.setTargetScreen("home");
        promo3.setTargetScreen("myaccount");
        promo4.setTargetScreen("myaccount");

        // Only promos 1 and 2 get a deep-link target, pointing at the ids of promos 3 and 4;
        // promos 3 and 4 leave it unset.
        promo1.setDeepLinkTargetId("id3");
        promo2.setDeepLinkTargetId("id4");

        // GregorianCalendar months are zero-based, so 4 and 5 are the fifth and sixth months;
        // start days run consecutively and each end date is the same day one month after its
        // start.
        GregorianCalendar calendar_may_7 = new GregorianCalendar(2016, 4, 7),
                calendar_may_8 = new GregorianCalendar(2016, 4, 8),
                calendar_may_9 = new GregorianCalendar(2016, 4, 9),
                calendar_may_10 = new GregorianCalendar(2016, 4, 10),
                calendar_june_7 = new GregorianCalendar(2016, 5, 7),
                calendar_june_8 = new GregorianCalendar(2016, 5, 8),
                calendar_june_9 = new GregorianCalendar(2016, 5, 9),
                calendar_june_10 = new GregorianCalendar(2016, 5, 10);

        promo1.setStartDate(calendar_may_7.getTime());
        promo2.setStartDate(calendar_may_8.getTime());
        promo3.setStartDate(calendar_may_9.getTime());
        promo4.setStartDate(calendar_may_10.getTime());

        promo1.setEndDate(calendar_june_7.getTime());
        promo2.setEndDate(calendar_june_8.getTime());
        promo3.setEndDate(calendar_june_9.getTime());
        promo4.setEndDate(calendar_june_10.getTime());

        return promos;
    }

    /**
     * Expects details in English-French pairs and steps i by 2, so an odd count throws
     * ArrayIndexOutOfBoundsException at i + 1. Both members of a pair get their own HTML text but
     * share one URL and one image.
     */
    private void fillPromoDetails(PromoDetail ... promosDetails){
        for (int i = 0; i < promosDetails.length; i+=2){
            PromoDetail enDetail = promosDetails[i],
                    frDetail = promosDetails[i + 1];

            // The text embeds i, the pair's first index, so eight details are labelled 0, 2, 4 and
            // 6 rather than by promo number.
            String enText = "<p>En-" + i + "-Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed tincidunt vitae eros ac egestas. Sed dapibus lectus id mauris fermentum, aliquet viverra dui viverra. " +
                    "Vivamus posuere mi eget erat consectetur interdum. Morbi pulvinar mi vitae velit bibendum, non imperdiet odio semper. Curabitur euismod turpis arcu, ac sagittis sapien tincidunt a. " +
                    "Nulla volutpat, nibh ut dignissim tristique, sem ipsum ultrices diam, id pellentesque ex massa ut turpis. Vestibulum fermentum eu tellus aliquam auctor.</p><p>Vestibulum interdum est sit amet " +
                    "turpis consequat finibus. Ut nisl tellus, mollis vel dolor a, rhoncus tempus ante. Nunc sollicitudin sem libero, sed viverra ex pharetra vel. Sed suscipit ipsum gravida neque scelerisque " +
                    "efficitur. Nunc dictum est nec feugiat malesuada. Nam egestas, velit non interdum mollis, ipsum sapien rutrum risus, eget ultrices sapien quam sed eros. Ut vitae ultrices nisi. Morbi a facilisis diam. " +
                    "Sed a eros vehicula, pretium erat et, tincidunt felis. Fusce nec tincidunt tellus. Fusce at sapien elit.</p>",
                    frText = "<p>Fr-" + i + "-On sait depuis longtemps que travailler avec du texte lisible et contenant du sens est source de distractions, et empêche de se concentrer sur la mise en page elle-même. " +
                            "L'avantage du Lorem Ipsum sur un texte générique comme 'Du texte. Du texte. Du texte.' est qu'il possède une distribution de lettres plus ou moins normale, et en tout cas comparable avec " +
                            "celle du français standard. De nombreuses suites logicielles de mise en page ou éditeurs de sites Web ont fait du Lorem Ipsum leur faux texte par défaut, et une recherche pour 'Lorem Ipsum' " +
                            "vous conduira vers de nombreux sites qui n'en sont encore qu'à leur phase de construction. Plusieurs versions sont apparues avec le temps, parfois par accident, " +
                            "souvent intentionnellement (histoire d'y rajouter de petits clins d'oeil, voire des phrases embarassantes).</p><p>Vestibulum interdum est sit amet turpis consequat finibus. " +
                            "Ut nisl tellus, mollis vel dolor a, rhoncus tempus ante. Nunc sollicitudin sem libero, sed viverra ex pharetra vel. Sed suscipit ipsum gravida neque scelerisque efficitur. " +
                            "Nunc dictum est nec feugiat malesuada. Nam egestas, velit non interdum mollis, ipsum sapien rutrum risus, eget ultrices sapien quam sed eros. Ut vitae ultrices nisi. Morbi a facilisis diam. Sed a eros vehicula, " +
                            "pretium erat et, tincidunt felis. Fusce nec tincidunt tellus. Fusce at sapien elit.</p>";
            enDetail.setText(enText);
            frDetail.setText(frText);

            enDetail.setUrl("http://www.chocolatetradingco.com/");
            frDetail.setUrl("http://www.chocolatetradingco.com/");

            String image = "http://www.craftcompany.co.uk/media/catalog/product/cache/1/image/265x/9df78eab33525d08d6e5fb8d27136e95/m/i/mini-chocolate-eggs-1.jpg",
            thumbnail = "http://www.lindt.co.uk/shop/media/catalog/product/cache/1/thumbnail/9df78eab33525d08d6e5fb8d27136e95/m/i/mini_eggs_drum_405x400px.png";

            // i % 4 == 0 holds for i = 0 and 4, so the first and third pairs use the alternate
            // image and the second and fourth keep the first one.
            if(i % 4 == 0) {
                image = "http://d3vuec9wjh8whu.cloudfront.net/media/catalog/category/c_16b1ae86769eca54fe231c65c01ceb33_By-Type.jpg";
                thumbnail = "http://rack.1.mshcdn.com/media/ZgkyMDE0LzAxLzIzL2Q4L0NhbmR5LjBiNWJjLmpwZwpwCXRodW1iCTk1MHg1MzQjCmUJanBn/a6bf4dc5/496/Candy.jpg";
            }
            enDetail.setImage(image);
            frDetail.setImage(image);
        }
    }
}
