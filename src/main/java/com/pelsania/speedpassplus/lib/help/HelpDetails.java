/*
 * Carries one FAQ entry (id, question, type and answer) as a Parcelable so it can pass between
 * Android components. Equality and hashing look only at type. Two entries with different questions
 * but the same type are therefore equal, and a HashSet keeps just one of them.
 */
package com.pelsania.speedpassplus.lib.help;

import android.os.Parcel;
import android.os.Parcelable;

public class HelpDetails implements Parcelable {

    private String faqid;
    private String question;
    private String type;
    private String answer;


    public String getFaqid() {
        return faqid;
    }

    public void setFaqid(String faqid) {
        this.faqid = faqid;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public HelpDetails() {
        super();
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing one order
     * without the other swaps field values.
     */
    public HelpDetails(Parcel in) {
        this.faqid= in.readString();
        this.question = in.readString();
        this.type = in.readString();
        this.answer = in.readString();
    }

    /**
     * Shows only faqid and type, leaving out question and answer.
     */
    @Override
    public String toString() {
        return "HelpDetails{" +
                "faqid='" + faqid + '\'' +
                ", type='" + type + "'}";
    }

    // Two entries are equal when they have the same type
    @Override
    public boolean equals(Object helpDetails) {
        // Returns false for null or an object of another class; two null types count as equal.
        if (!(helpDetails instanceof HelpDetails)) return false;
        HelpDetails hd = (HelpDetails) helpDetails ;
        return type == null ? hd.type == null : type.equals(hd.type);
    }

    /**
     * Hashes type alone, so equal entries, which share a type, share a hash code.
     */
    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(faqid);
        dest.writeString(question);
        dest.writeString(type);
        dest.writeString(answer);
    }

    public static final Parcelable.Creator<HelpDetails> CREATOR =
            new Parcelable.Creator<HelpDetails>() {
                @Override
                public HelpDetails createFromParcel(Parcel source) {
                    return new HelpDetails(source);
                }

                @Override
                public HelpDetails[] newArray(int size) {
                    return new HelpDetails[size];
                }
            };

}
