/*
 * Stateless type whose only member is an empty no-argument constructor.
 */
package com.rensavel.kentbank.models;

public class NoInternetConnectionModel {

    public NoInternetConnectionModel()
    {

    }
}
