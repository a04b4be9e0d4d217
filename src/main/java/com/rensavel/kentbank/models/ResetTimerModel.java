/*
 * Empty class with no fields or methods, so each instance carries no data beyond its type.
 */
package com.rensavel.kentbank.models;

public class ResetTimerModel {
}
