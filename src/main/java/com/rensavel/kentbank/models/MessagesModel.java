/*
 * Declares an empty model type with no fields or methods.
 */
package com.rensavel.kentbank.models;

public class MessagesModel {
}
