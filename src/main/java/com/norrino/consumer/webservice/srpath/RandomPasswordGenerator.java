/*
 * Builds random strings of a given length from a fixed set of letters, digits and symbols, using a
 * SecureRandom; main prints ten 12-character samples.
 */
package com.norrino.consumer.webservice.srpath;

import java.security.SecureRandom;
import java.util.Random;

public class RandomPasswordGenerator { 
	Random rr; 
	public RandomPasswordGenerator() { 
	 rr = new SecureRandom(); 
	} 
		
	public String createRandomPassword(final int passwordSize) { 
	 char[] pswd = new char[passwordSize]; 
	 String caps = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXZY0123456789!@#$%^&*()_+"; 
		
	 // Each character is picked independently and uniformly, so repeats can occur; a size of zero
	 // gives an empty string.
	 for(int i=0; i<passwordSize; i++) pswd[i] = caps.charAt(rr.nextInt(caps.length())); 
	 String theWord = new String(pswd); 
	 return(theWord); 
	}

	public static void main(final String[] args) {
		RandomPasswordGenerator rpg = new RandomPasswordGenerator();
		for (int i=0;i<10;i++){
			String passwd = rpg.createRandomPassword(12);
			System.out.println("password: " + passwd);
		}
	}
}
