/*
 * Five marker interfaces, each with one empty class that implements it.
 */
package pa

interface c0_2

class k : c0_2

interface e0_2

class l_2 : e0_2

interface i0_2

class w_2 : i0_2

interface l0_2

class e1_2 : l0_2

interface u0_2

class m1_2 : u0_2
