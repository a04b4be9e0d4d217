package com.rensavel.kentbank.utils;

public class KentFileProvider extends h.g.d.b {
}
