/*
 * One class serves several kinds of bus message. The constructor fixes the type, and the sender
 * fills only the fields that type uses, leaving the rest null. A receiver should switch on getType
 * before reading any field, since reading cityName from a type 1 message yields null.
 */
package com.dh.pandacar.event;

/**
 * Bus message. Types: 1 brand chosen (brandName, id), 2 car type chosen (name, code), 3 city chosen
 * (cityName, cityNo), 4 user changed, 5 order cancelled (data = order id), 6 new score (data).
 */
public class EventMessage {
    /**
     * The only final field. The class never checks it against the listed types, so any int is
     * accepted.
     */
    private final int type;
    private String brandName;
    /**
     * Holds the brand's id in type 1 messages; other types leave it null.
     */
    private String id;
    private String name;
    /**
     * Paired with name to describe the car type in type 2 messages.
     */
    private String code;
    private String cityName;
    private String cityNo;
    /**
     * Text even when it carries the type 6 score, so a receiver parses it, turning "120" into 120,
     * for example. In type 5 it holds the order id and must not be parsed.
     */
    private String data;

    public EventMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
