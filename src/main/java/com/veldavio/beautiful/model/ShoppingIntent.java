package com.veldavio.beautiful.model;

import java.io.Serializable;
import java.util.List;

/**
 * What the cart hands to the confirm page: the chosen rows and the total as shown.
 */
public class ShoppingIntent implements Serializable {

    public List<ShoppingCart> list;
    public String money;
}
