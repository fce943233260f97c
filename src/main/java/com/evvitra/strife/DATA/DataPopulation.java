/*
 * Declares an empty population data class with no fields or methods.
 */
package com.evvitra.strife.DATA;

public class DataPopulation
{
}
