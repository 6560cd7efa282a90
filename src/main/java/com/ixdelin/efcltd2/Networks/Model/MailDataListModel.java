package com.ixdelin.efcltd2.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One mail row of inbox.php or outbox.php; "name" is the other member (the sender in the inbox,
 * the receiver in the outbox).
 */
public class MailDataListModel {
    /**
     * Kept as text even though it is an id; Gson also accepts a JSON number here and stores its
     * digits.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * Raw server text, unparsed.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getDate() {
        return date;
    }

}
