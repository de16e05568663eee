package com.norrino.consumer.entity;

/**
 * Lightweight type to correspond to User Type ids.
 * 
 */
public enum EntityType {

    /** No Entity type */
    NONE(0, "None"),
    /** Consumer type */
    CONSUMER(1, "CON"),
    /** Service Provider type */
    SP(2, "SP"),
    /** Affiliate type */
    AFFILIATE(3, "AFF"),
    /** CSR type */
    CSR(4, "CSR"),
    /** Indeterminate type */
    INDETERMINATE(5, "Indeterminate"),
    /** Adserve partner type */
    ADSERVE_PARTNER(6, "Adserve Partner"),
    /** LE/RE Service Provider type */
    LE_RE_SP(7, "LE/RE SP"),
    /** JumpPage Partner type */
    JUMP_PAGE_PARTNER(8, "Jump Page Partner"),
    /** Partner consumer type */
    PARTNER_CONSUMER(9, "DirectMatch Consumer");

    private int dbType;

    private String name;
    
    private EntityType(int dbType, String name) {
        this.dbType = dbType;
        this.name = name;
    }

    /**
     * An unknown dbType gives NONE, never null.
     */
    public static EntityType getByDBType(final int dbType) {
        for (EntityType type : EntityType.values()) {
            if (type.getDbType() == dbType) {
                return type;
            }
        }
        
        return NONE;
    }
    
    /**
     * Matches the display name exactly and with case. "CON" gives CONSUMER, but "con" gives NONE.
     */
    public static EntityType getByName(final String name) {
        for (EntityType type : EntityType.values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        
        return NONE;
    }
    
    /**
     * Returns the numeric id, not the name. For example, SP prints as "2" when logged or joined
     * into a string.
     */
    @Override
    public String toString() {
        return String.valueOf(this.dbType);
    }

    /**
     * @return the dbType
     */
    public int getDbType() {
        return this.dbType;
    }

    /**
     * @return the name
     */
    public String getName() {
        return this.name;
    }
}
