/*
 * Orders player names for /wallet top by the balances in the map it is built over: largest
 * first, and equal balances by name, so that no two names compare as equal and a TreeMap keeps
 * every player.
 */
package me.selberio.goldwallet.command;

import java.util.Comparator;
import java.util.Map;

/**
 * Compares names by their values in a map of names to balances
 */
public class ValueComparator implements Comparator<String>
{
	// The balances to order by, read at every comparison
	private final Map<String, Integer> base;
	
	/**
	 * @param base Map of player names to their balances
	 */
	public ValueComparator(Map<String, Integer> base)
	{
		this.base = base;
	}
	
	/**
	 * The larger balance comes first; equal balances go by name
	 */
	public int compare(String a, String b)
	{
		int byBalance = base.get(b).compareTo(base.get(a));
		return byBalance != 0 ? byBalance : a.compareTo(b);
	}
}
