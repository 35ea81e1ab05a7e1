/*
 * Declares a class whose main method returns at once without doing anything.
 */
package com.telvatra.kyxl.core;

public class aaa {

    public static void main(String[] args) {
    }
    
}
