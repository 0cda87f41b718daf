package draraRia;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class Bdd {

	
	// C'est ce hashMap qui contiendra toutes les données.
	// La premiere fois qu'un fait sera ajouté a la Bdd, on assurera
	// l'existence d'une entrée pour le predicat dans bdd.
	HashMap<String,HashSet<Atome>> bdd;
	
	/**
	 * Shared by all Bdd instances. putStartNullValue resets it from the null names in a base.
	 */
	private static int numNewVarBd = 1;
	
	/**
	 * Returns the live map, which callers change directly.
	 */
	public HashMap<String,HashSet<Atome>> getBdd (){
		return bdd;
	}
	
	public ArrayList<Atome> getBddAsArayList(){
		ArrayList<Atome> atomes = new ArrayList<Atome>();
		for (String key : bdd.keySet()){
			atomes.addAll(bdd.get(key));
		}
		return atomes;
	}
	
	public Bdd (){
		bdd = new HashMap<String,HashSet<Atome>>();
	}
	
	// Ajoute un fait a la bdd
	public void add(Atome a){
		String pred = a.getName();
		// A duplicate add does nothing, since facts are kept in a HashSet.
		if (!bdd.containsKey(pred)){ bdd.put(pred, new HashSet<Atome>());}
		bdd.get(pred).add(a);
	}
	
	public void remove(Atome a){
		String pred = a.getName();
		if (bdd.containsKey(pred)){
			bdd.get(pred).remove(a);
			// Empty predicate entries are dropped, so containsKey here means at least one fact
			// remains.
			if (bdd.get(pred).size() == 0){
				bdd.remove(pred);

			}
		}
	}
	
	public void removeAll(Bdd other){
		for (String s : other.bdd.keySet()){
			for (Atome a : other.bdd.get(s)){
				this.remove(a);
			}
		}
	}
	
	void addAll(ArrayList<Atome> lA){
		for (Atome a : lA){
			this.add(a);
		}
	}
	
	void addAll(HashSet<Atome> lA){
		for (Atome a : lA){
			this.add(a);
		}
	}
	
	public void addAll(Bdd bd){
		for (String s : bd.bdd.keySet()){
			this.addAll(bd.bdd.get(s));
		}
	}
	
	public boolean contains(Atome a){
		String pred = a.getName();
		HashSet<Atome> s = bdd.get(pred);
		return s != null && s.contains(a);
	}
	
	
	public int nbFact(){
		int res = 0;
		for (String s : bdd.keySet()){
			res += bdd.get(s).size();
		}
		return res;
	}
	
	/**
	 * Sets the rank on the atom objects themselves, which other bases may share.
	 */
	public void putRank(int prof){
		for (String s : bdd.keySet()){
			for (Atome a : bdd.get(s)){
				a.setRank(prof);
			}
		}
	}
	
	
	
	@Override
	public String toString(){
		String res = "BDD : ";
		for (String s : bdd.keySet()){
			for (Atome a : bdd.get(s)){
				res += a.toString() + " .\n";
			}
		}
		return res;
	}
	
	/** Creer une Bdd initialisée depuis un fichier de faits.
	 *  Le format de ce fichier doit être un format reconnu par le parseur
	 *  Le caractere . est l'indicateur de la fin d'un fait
	 */
	public static Bdd initFromFile(String nameFile) throws SyntaxError, IOException, FileNotFoundException{
		Bdd res = new Bdd();
		try {		
			FileReader fr = new FileReader(nameFile);
			BufferedReader br = new BufferedReader(fr);
			try {
				String rule = "";
				String line = br.readLine();
				while (line != null){
					line = LinkedListRules.delSpace(line);
					// Blank lines and lines starting with '%' are skipped. Lines are joined until
					// one ends with '.', so "p(a," then "b)." gives "p(a,b)". A trailing fragment
					// with no final '.' is never parsed.
					if (line.length() != 0 && line.charAt(0) != '%'){
						if (line.charAt(line.length()-1) != '.'){
							rule += line;
						}else{
							rule += line.substring(0,line.length()-1);
							try{
								Atome a = Atome.stringToAtome(rule);
								res.add(a);
								rule="";
							}catch (SyntaxError e ){
								System.out.println(e.getMessage());
								throw e;
							}
						}
					}
					line = br.readLine();
				}
			}catch (IOException e1){
				System.out.println("Error reading " + e1.getMessage());
				throw e1;
			}finally{
				br.close();
			}
		} catch (FileNotFoundException e2){
				System.out.println("File not found " + e2.getMessage());
				throw e2;
		}	
		return res;
	}
	
	
	/**
	 * Cette methode retourne true si la bdd bd contient un atome avec les constantes de a  */
	public static boolean containsNew(Atome a, Bdd bd,boolean restr){
		HashSet<Atome> liste = bd.getBdd().get(a.getName());
		if (liste == null)
			return false;
		else{
			// Facts without null values are checked by set membership. Facts with null values are
			// checked by a linear scan.
			if (a.containsNullValues()){
				for (Atome b : liste){
					if (restr)
			       		{
				  		if (a.isLessInstanciate(b)){ return true; }
			       		}
					else 
					{
						if (a.equals(b)){ return true; }
					}
				}
				return false;
			}
			else {return liste.contains(a);}
			
		}
	}
	
	/** Application des regles positives une a une dans l'ordre de la liste
	 *  En local les faits crées sont identiques (pas de variable existentielles).
	 */
	public static boolean update1WithOnePosConstraint1_1(Rule pc, int stopCond, Bdd bd, Bdd oldList, Bdd newList, boolean restricted){
		// The counter is static and shared by all bases. It is incremented before renaming, so
		// each rule application gets its own suffix.
		numNewVarBd++;
		Substitution.diff=0;
		
		pc = pc.renameVar(numNewVarBd);
		
		// Return value
		ArrayList<Atome> res = new  ArrayList<Atome>();
		
		// Variables de travail
		ArrayList<Atome> src = pc.getBody();
		// In this variant only oldList is searched. Facts in bd are used only to reject
		// duplicates.
		Bdd trg = oldList;
		boolean fini = false;
		boolean result = false;
		int lg = src.size();

		// Init pos
		int[] tabPos = new int[lg];
		// tabPos[i] is passed back into mapBdd as the resume position for body atom i. It starts
		// at -1, and a -1 result means that atom has no further match. After a step back,
		// tabPos[i+1] is left at -1, so the next descent starts that atom over.
		for (int j = 0; j < lg;j++){tabPos[j]=-1;}
		
		// Init Sub
		Substitution[] tabSub = new Substitution[lg];
		// The rule body must hold at least one atom, or this line and src.get(0) throw.
		tabSub[0] = new Substitution();
		    		
				
		// Cycle de recherche
		int i=0;
		while (!fini){
			// creation de la substitution
			if (i==0){
				tabSub[i] = new Substitution();
			}else{
				// Each try at position i starts from a fresh copy of the bindings at i-1, so
				// bindings from an abandoned match at i do not carry over.
				tabSub[i] = tabSub[i-1].duplicate();
			}
							
			if (trg.getBdd().containsKey(src.get(i).getName())){
				tabPos[i] = src.get(i).mapBdd(trg.getBdd().get(src.get(i).getName()), tabSub[i], tabPos[i], stopCond);
			}else{
				tabPos[i] = -1;
			}
							
			// recherche suivante
			if (tabPos[i]== -1){
				if (i==0){
					fini = true;
				}else{
					// Retour au i precedent;
					i--;
				}
							  
			}else{
				if (i == lg -1){
					// on a une regle instanciée
					Atome a = tabSub[i].applySub(pc.getHead());

					// test si l'atome est nouveau localement
					// et globalement
					long tempsDebutPut = System.currentTimeMillis();
					// Null variables in the new head are named with the same number used to rename
					// the rule.
					a.putNotRedOldNullVar(numNewVarBd);
					
					// A head is kept only if it is new to bd, oldList, newList and the heads
					// already found in this search. With restricted, a head is also rejected when
					// containsNew finds an existing atom it is less instantiated than.
					if (     (!containsNew(a, bd, restricted)
						&& !containsNew(a, oldList, restricted)
						&& !Query.containsNew(a, res)
						&& !containsNew(a, newList, restricted)) 
					  ) 
					{ 			    	  
				    	  result = true;
				    	  res.add(a); 
					}  
					long tempsFinPut = System.currentTimeMillis();
					// Adds elapsed seconds, so a 1500 ms check adds 1.5.
					QS.putRedOldNewVarTime = QS.putRedOldNewVarTime + ((float)(tempsFinPut-tempsDebutPut))/1000;
								
				}else{
					i++;
				} 
			}
			// Heads are buffered in res and moved into newList only when the search is over.
			// Renaming against newList therefore sees every fact added before.
			if (fini && res.size()!=0){
				for (Atome b : res){
					// remplacer les variables existentielles imlicites
					b.putRedOldNewVar(newList);
					newList.add(b);

				}
				res = new ArrayList<Atome>();
			}
		}

		return result;
	}
	
	
	
	/**
	 * Cette methode ajoute l'ensemble des faits à la base de donées
	 * passé en parametre. Les variables nulles des faits seront renommées avant chaque ajout.
	 * 
	 * @param posConstraintSet
	 * @return le nombre de faits ajouté pendant toute la procedure
	 */
	int update1(LinkedListRules posConstraintSet, int stopCond, boolean restricted){
		
		boolean cont = true;
		
		int nbprof = 0;
		
		// In round 1 the matched facts are this base itself, and bd is still empty. Later rounds
		// match only the facts produced in the previous round.
		Bdd newList = this;
	   	Bdd oldList = null;
		Bdd bd = new Bdd();
	   	
	   	int nbAtomesAdd = 0;
		
		while (cont){
			nbprof ++;
			cont = false;
			oldList = newList;
			newList = new Bdd();
			
			System.out.print("bd size : "+bd.nbFact()+"Completion prof : "+nbprof+" on "+oldList.nbFact()+"atomes ");

			for (int i=0; i<posConstraintSet.size();i++){
				Rule pc  = posConstraintSet.get(i);
				// Bdd = Bdd + OldList hypothesis
				if (update1WithOnePosConstraint1_1(pc, stopCond, bd, oldList, newList, restricted)){ cont = true;}
			}
			if (nbprof == 1){
				// On ne passe ici qu'une fois.
				bd = oldList;
			}else{
				// The starting facts are not counted. When stopCond ends the loop, the facts of
				// the last newList are neither added nor counted.
				nbAtomesAdd += oldList.nbFact();
				bd.addAll(oldList);
			}
			
			System.out.println(" produce : " + newList.nbFact() + " atomes");
			
			// A stopCond of zero or less sets no depth limit.
			if (stopCond > 0 && nbprof >= stopCond){ cont = false;}
			// <end update>
		}
		
		
		
		return nbAtomesAdd;
	}
	
	public void saveNewDb(String path) throws FileNotFoundException, UnsupportedEncodingException
	{
		PrintWriter writer = null;
		try{
			writer = new PrintWriter(path, "UTF-8");
			for (String s : bdd.keySet()){
				for (Atome a : bdd.get(s)){
					// Each fact is written with a final '.', the form initFromFile reads back.
					writer.println(a.toString()+".");
				}
			}
		}catch (FileNotFoundException e)
		{
			System.out.println("Erreur lors de la sauvegarde de la bdd : fichier non trouve");
			e.printStackTrace();
			throw e;
		}catch (UnsupportedEncodingException e){
			System.out.println("Erreur lors de la sauvegarde de la bdd : probleme d'encoding");
			e.printStackTrace();
			throw e;
		}finally{
			if (writer  != null){
				writer.close();
			}
		}
	}
	
	/** Application des regles positives une a une dans l'ordre de la liste
	 *  En local les faits crées sont identiques (pas de variable existentielles).
	 */
	public static boolean updateAddWithOnePosConstraintn_1(Rule pc, int stopCond, int prof, Bdd bd, Bdd oldList, Bdd newList, boolean restricted){
		// debug
		System.out.println("Try to apply rule : " + pc + " on " + oldList);
		
		// The rule is skipped unless its body uses a predicate of the facts found in the last
		// round, since only those can give new matches.
		if (!pc.bodyContainsOne(oldList.getBdd().keySet())){
			
			System.out.println("Non");
			return false;
		}
		
		System.out.println("Oui");
		
		numNewVarBd++;
		pc = pc.renameVar(numNewVarBd);
		Substitution.diff=0;
		
		// Return value
		ArrayList<Atome> res = new  ArrayList<Atome>();
		
		// Variables de travail
		ArrayList<Atome> src = pc.getBody();
		Bdd trg = bd;
		boolean fini = false;
		boolean result = false;
		int lg = src.size();
		// Init pos
		int[] tabPos = new int[lg];
		for (int j = 0; j < lg;j++){tabPos[j]=-1;}
		
		// Init Sub
		Substitution[] tabSub = new Substitution[lg];
		tabSub[0] = new Substitution();
				
		// Cycle de recherche
		int i=0;
		while (!fini){
			// creation de la substitution
			if (i==0){
				tabSub[i] = new Substitution();
			}else{
				tabSub[i] = tabSub[i-1].duplicate();
			}
							
			if (trg.getBdd().containsKey(src.get(i).getName())){
				tabPos[i] = src.get(i).mapBdd(trg.getBdd().get(src.get(i).getName()), tabSub[i], tabPos[i], stopCond);
			}else{
				tabPos[i] = -1;
			}
							
			// recherche suivante
			if (tabPos[i]== -1){
				if (i==0){
					fini = true;
				}else{
					// Retour au i precedent;
					i--;
				}
							  
			}else{
				if (i == lg -1){
					// on a une regle instanciée
					Atome a = tabSub[i].applySub(pc.getHead());

					// test si l'atome est nouveau localement
					// et globalement
					long tempsDebutPut = System.currentTimeMillis();
					a.putNotRedOldNullVar(numNewVarBd);
					
					if (     (!containsNew(a, bd, restricted)
						&& !containsNew(a, oldList, restricted)
						&& !Query.containsNew(a, res)
						&& !containsNew(a, newList, restricted)) 
					  ) 
					{ 			    	  
				    	  result = true;
				    	  res.add(a); 
					}  
					long tempsFinPut = System.currentTimeMillis();
					QS.putRedOldNewVarTime = QS.putRedOldNewVarTime + ((float)(tempsFinPut-tempsDebutPut))/1000;
								
				}else{
					i++;
				} 
			}
			
			if (fini && res.size()!=0){
				for (Atome b : res){
					// remplacer les variables existentielles imlicites
					b.putRedOldNewVar(newList);
					newList.add(b);

				}
				res = new ArrayList<Atome>();
			}
		}

		return result;
	}
	
	
	
	/**
	 * Cette methode ajoute l'ensemble des faits à la base de donées
	 * passé en parametre. Les variables nulles des faits seront renommées avant chaque ajout.
	 * 
	 * @param posConstraintSet
	 * @return le nombre de faits ajouté pendant toute la procedure
	 */
	int updateAdd(LinkedListRules posConstraintSet, Bdd toAdd, int stopCond, Bdd thingsToAddAfterChase, boolean restricted){
		
		boolean cont = true;
				
		int nbprof = 0;
		int nbAtomesAdd = 0;
		
		Bdd bd = this;
	   	Bdd newList = toAdd;
	   	Bdd oldList = new Bdd();

		
		while (cont){
			nbprof ++;
			cont = false;
			
			// Counts the toAdd facts too, and ranks them 1. Facts from round k get rank k+1.
			nbAtomesAdd+=newList.nbFact();
			
			// mise a jour des rangs de newList
			newList.putRank(nbprof);
			// Bdd = Bdd + newList
			bd.addAll(newList);
			thingsToAddAfterChase.addAll(newList);
			
			oldList = newList;
			newList = new Bdd();
			
			System.out.print("bd size : "+bd.nbFact()+"Completion prof : "+nbprof+" on "+oldList.nbFact()+" atomes ");

			for (int i=0; i<posConstraintSet.size();i++){
				Rule pc  = posConstraintSet.get(i);
				// Bdd = Bdd + OldList hypothesis
				if (updateAddWithOnePosConstraintn_1(pc, stopCond, nbprof, bd,oldList, newList, restricted)){ cont = true;}
			}

			
			System.out.println(" produce : " + newList.nbFact() + " atomes");
			
			// When the depth limit ends the loop, the facts produced in the last round are not
			// added to this or to thingsToAddAfterChase.
			if (stopCond > 0 && nbprof >= stopCond){ cont = false; }
			
			// <end update>
		}
		return nbAtomesAdd;
	}



	public void destroyIntersectionWith(Bdd thingsToAddAfterChase) {
		
		for (String key:thingsToAddAfterChase.bdd.keySet()){
			
			if (this.bdd.containsKey(key)){
				
				for (Atome a: thingsToAddAfterChase.bdd.get(key)){	
					// Checked again because the key is dropped once its set empties during this
					// loop.
					if (bdd.keySet().contains(key)){
						bdd.get(key).remove(a);
						
						if (bdd.get(key).isEmpty()){
							bdd.remove(key);
						}
					}
				}
			}
		}
		
	}
	
	
	public void destroyIntersectionWithModuloNull(Bdd otherBdd) {
		
		for (String key:otherBdd.bdd.keySet()){
			
			if (this.bdd.containsKey(key)){
				
				for (Atome a: otherBdd.bdd.get(key)){
					
					if (a.containsNullValues()){
					
						// Matches are collected first, because removing from the set being
						// iterated would break the iteration.
						ArrayList<Atome> toDel = new ArrayList<Atome>();
						
						for(Atome b: bdd.get(key)){
							if (a.isEqualModuloNull(b)){
								toDel.add(b);
							}
						}
						for(Atome b: toDel){
							bdd.get(key).remove(b);
						}
						
					}else{
						// The entry may already have been dropped by an earlier atom of otherBdd.
						if(bdd.containsKey(key)){
							bdd.get(key).remove(a);
						}
					}
					
					if (bdd.containsKey(key)){
						if (bdd.get(key).isEmpty()){
							bdd.remove(key);
						}
					}
				}
			}
		}
		
		
	}

	public void keepIntersectionWith(Bdd otherBdd) {
		Set<String> otherkeySet = otherBdd.bdd.keySet();
		for (String key:otherkeySet){
			if(bdd.containsKey(key)){
				// A predicate present in both bases can be left with an empty set here.
				bdd.get(key).retainAll(otherBdd.bdd.get(key));
			}
		}
		// Copied before removing from it. Removing through keySet() drops the map entries of
		// predicates absent from otherBdd.
		Set<String> thisKeySet = new HashSet<String>(bdd.keySet());
		thisKeySet.removeAll(otherkeySet);
		bdd.keySet().removeAll(thisKeySet);
	}
	
	
	public void keepIntersectionWithModuloNull(Bdd otherBdd) {
		
		Set<String> otherkeySet = otherBdd.bdd.keySet();
		Bdd toDel = new Bdd();
		
		for (String key:otherkeySet){
			
			if(bdd.containsKey(key)){
				
				for(Atome a: bdd.get(key)){
					
					int cpt = 0;
					
					for (Atome b : otherBdd.getBdd().get(key)){
						if (a.isEqualModuloNull(b)){ cpt ++; }
					}
					
					if (cpt == 0){ toDel.add(a); }
					
				}
			}
		}
		// Atoms to drop are collected first and removed after the scan, which iterates the same
		// sets.
		this.destroyIntersectionWith(toDel);
		Set<String> thisKeySet = new HashSet<String>(bdd.keySet());
		thisKeySet.removeAll(otherkeySet);
		bdd.keySet().removeAll(thisKeySet);
		
	}

	/** Application des regles positives une a une dans l'ordre de la liste
	 *  En local les faits crées sont identiques (pas de variable existentielles).
	 */
	public static boolean updateWithOnePosConstraintn_1(Rule pc, int stopCond, Bdd bd, Bdd oldList, Bdd newList, boolean restricted, int nbProf, boolean useInDeletion){
		
		if (!pc.bodyContainsOne(oldList.getBdd().keySet())){
			return false;
		}
		
		
		numNewVarBd++;
		pc = pc.renameVar(numNewVarBd);
		Substitution.diff=0;
		
		// Return value
		ArrayList<Atome> res = new  ArrayList<Atome>();
		
		// Variables de travail
		ArrayList<Atome> src = pc.getBody();
		Bdd trg = bd;
		boolean fini = false;
		boolean result = false;
		int lg = src.size();
		// Init pos
		int[] tabPos = new int[lg];
		for (int j = 0; j < lg;j++){tabPos[j]=-1;}
		
		// Init Sub
		Substitution[] tabSub = new Substitution[lg];

				
		// Cycle de recherche
		int i=0;
		while (!fini){
			// creation de la substitution
			if (i==0){
				tabSub[i] = new Substitution();
			}else{
				tabSub[i] = tabSub[i-1].duplicate();
			}
							
			if (trg.getBdd().containsKey(src.get(i).getName())){
				tabPos[i] = src.get(i).mapBdd(trg.getBdd().get(src.get(i).getName()), tabSub[i], tabPos[i], stopCond);
			}else{
				tabPos[i] = -1;
			}
							
			// recherche suivante
			if (tabPos[i]== -1){
				if (i==0){
					fini = true;
				}else{
					// Retour au i precedent;
					i--;
				}
							  
			}else{
				if (i == lg -1){
					// on a une regle instanciée
					Atome a = tabSub[i].applySub(pc.getHead(), nbProf);

					// test si l'atome est nouveau localement
					// et globalement
					long tempsDebutPut = System.currentTimeMillis();
					a.putNotRedOldNullVar(numNewVarBd);
					
					// With useInDeletion every instantiated head is kept, including ones already
					// present.
					if ( 
						(
						     (!containsNew(a, bd, restricted)
						      && !containsNew(a, oldList, restricted)
						      && !Query.containsNew(a, res)
						      && !containsNew(a, newList, restricted)
						     ) 
					    )
					    ||
					    (
						   useInDeletion
						)
					  ) 
					{ 			    	  
				    	  result = true;
				    	  res.add(a); 
					}  
					long tempsFinPut = System.currentTimeMillis();
					QS.putRedOldNewVarTime = QS.putRedOldNewVarTime + ((float)(tempsFinPut-tempsDebutPut))/1000;
								
				}else{
					i++;
				} 
			}
			if (fini && res.size()!=0){
				for (Atome b : res){
					// remplacer les variables existentielles imlicites
					b.putRedOldNewVar(newList);
					newList.add(b);

				}
				res = new ArrayList<Atome>();
			}
		}

		return result;
	}
	
	/**
	 * Same as the full form with useInDeletion false.
	 */
	public static boolean updateWithOnePosConstraintn_1(Rule pc, int stopCond, Bdd bd, Bdd oldList, Bdd newList, boolean restricted, int nbProf){
		return updateWithOnePosConstraintn_1(pc, stopCond, bd, oldList, newList, restricted, nbProf, false);
	}
	
	/**
	 * Returns the bindings of the first full match of the body in this base, or null if there is
	 * none. The object returned is the search's own, not a copy.
	 */
	public Substitution findInstance(Rule pc){
		
		// Variables de travail
		ArrayList<Atome> src = pc.getBody();
		Bdd trg = this;
		boolean fini = false;
		int lg = src.size();
		// Init pos
		int[] tabPos = new int[lg];
		for (int j = 0; j < lg;j++){tabPos[j]=-1;}
		
		// Init Sub
		Substitution[] tabSub = new Substitution[lg];

				
		// Cycle de recherche
		int i=0;
		while (!fini){
			// creation de la substitution
			if (i==0){
				tabSub[i] = new Substitution();
			}else{
				tabSub[i] = tabSub[i-1].duplicate();
			}
							
			if (trg.getBdd().containsKey(src.get(i).getName())){
				tabPos[i] = src.get(i).mapBdd(trg.getBdd().get(src.get(i).getName()), tabSub[i], tabPos[i], 0);
			}else{
				tabPos[i] = -1;
			}
							
			// recherche suivante
			if (tabPos[i]== -1){
				if (i==0){
					fini = true;
				}else{
					// Retour au i precedent;
					i--;
				}
							  
			}else{
				if (i == lg -1){
					return tabSub[i];
				}else{
					i++;
				} 
			}
		}
		return null;
	}
	
	/** Va chercher la substitution qui instance en maximum d'atomes PAS nulls. */
	public Substitution findMGInstance(Rule pc){
		
		// Variables de travail
		ArrayList<Atome> src = pc.getBody();
		boolean fini = false;
		int lg = src.size();
		// Init pos
		int[] tabPos = new int[lg];
		for (int j = 0; j < lg;j++){tabPos[j]=-1;}
		
		// Init Sub
		Substitution[] tabSub = new Substitution[lg];
		Substitution res = null;
				
		// Cycle de recherche
		int i=0;
		while (!fini){
			// creation de la substitution
			if (i==0){
				tabSub[i] = new Substitution();
			}else{
				tabSub[i] = tabSub[i-1].duplicate();
			}
							
			tabPos[i] = src.get(i).mapBdd(this.getBdd().get(src.get(i).getName()), tabSub[i], tabPos[i], 0);
				
			// recherche suivante
			if (tabPos[i]== -1){
				if (i==0){
					fini = true;
				}else{
					// Retour au i precedent;
					i--;
				}
							  
			}else{
				if (i == lg -1){
					Atome a = tabSub[i].applySub(pc.getHead());
					if (pc.getHead().isLessInstanciate(a)){
						if (res == null){
							res = tabSub[i].duplicate();
						}else{
							if (res.nbRealInstances()<tabSub[i].nbRealInstances()){
								res = tabSub[i].duplicate();
							}
						}
					}
				}else{
					i++;
				} 
			}
		}
		
		return res;
	}
	
	/**
	 * Cette methode ajoute l'ensemble des faits à la base de donées
	 * passé en parametre. Les variables nulles des faits seront renommées avant chaque ajout.
	 * 
	 * @param posConstraintSet
	 * @return le nombre de faits ajouté pendant toute la procedure
	 */
	public int update2(LinkedListRules posConstraintSet, int stopCond, boolean restricted){
		
		boolean cont = true;
		
		int nbprof = 0;
		int nbAtomesAdd = 0;
		
		Bdd bd = this;
		// this is both the target and the first round's input, so the first addAll adds nothing.
		// The count includes the starting facts.
		Bdd newList = this;
	   	Bdd oldList = null;
		
		while (cont){
			nbprof ++;
			cont = false;
			
			nbAtomesAdd += newList.nbFact();
			
			// mise a jour des rangs de newList
			newList.putRank(nbprof);
			// Bdd = Bdd + newList
			bd.addAll(newList);
			
			oldList = newList;
			newList = new Bdd();
			System.out.println("bd size : "+bd.nbFact()+"Completion prof2 : "+nbprof+" on "+oldList.nbFact()+" atomes  restricted is "+restricted);

			for (int i=0; i<posConstraintSet.size();i++){
				Rule pc  = posConstraintSet.get(i);
				// Bdd = Bdd + OldList hypothesis
				if (updateWithOnePosConstraintn_1(pc, stopCond, bd,oldList, newList, restricted, nbprof)){ cont = true;}
			}

			
			// The last round's facts are added here even when stopCond ends the loop.
			bd.addAll(newList);
			if (stopCond > 0 && nbprof >= stopCond){ cont = false;}
			// <end update>
		}
		return nbAtomesAdd;	
	}
	
	/**
	 * Groups the facts into blocks linked by shared null variables, then tries to fold each block
	 * onto the rest of the base. An atom whose image under the best instance differs from itself
	 * is removed. The result is true whenever some block has an instance, even if every atom maps
	 * to itself.
	 */
	public boolean core(){
		System.out.println("*****************************************************");
		// K maps a set of linked null variables to the atoms that use them. KNull maps each null
		// variable to the set of its block, which is also that block's key in K.
		HashMap<HashSet<Variable>,HashSet<Atome>> K = new HashMap<HashSet<Variable>,HashSet<Atome>>();
		HashMap<Variable,HashSet<Variable>> KNull = new HashMap<Variable,HashSet<Variable>>();
		for (HashSet<Atome> hs:bdd.values()){
			for(Atome a:hs){
				HashSet<Variable> varNullAtome = new HashSet<Variable>();
				for (Element e:a.getTuple()){
					if(e.isNullValue()){
						varNullAtome.add((Variable)e);
					}
				}
				HashSet<Variable> varNullLink = new HashSet<Variable>();
				HashSet<Atome> partRes = new HashSet<Atome>();
				partRes.add(a);
				//Il est important de merger les ensembles de variables nulles qui ont une variable en commun
				for (Variable v:varNullAtome){
					varNullLink.add(v);
					if(KNull.keySet().contains(v)){
						varNullLink.addAll(KNull.get(v));
						if (K.keySet().contains(KNull.get(v))){
							partRes.addAll(K.get(KNull.get(v)));
							K.remove(KNull.get(v));
						}
					}
				}
				for (Variable v:varNullLink){
					KNull.put(v,varNullLink);
				}
				K.put(varNullLink,partRes);
			}
		}
		System.out.println("K apres merge "+K.size()+" elements");
		System.out.println(K);
		boolean simplif = false;
		for (HashSet<Variable> s:K.keySet()){
			//On construit la pseudo_h
			ArrayList<Element> tuple = new ArrayList<Element>();
			for(Variable s2:s){
				tuple.add(new Variable(s2.getName(),3));
			}	
				// The pseudo head carries the block's null variables, so findMGInstance only
				// accepts instances that keep the head at least as instantiated.
				Atome h = new Atome("Core",tuple);
				//On construit la contrainte formée avec h et le corps
				Rule pc = new Rule(h,K.get(s),true);
				Substitution sub = findMGInstance(pc);
				if (sub!=null){
					simplif=true;
					for (Atome a:pc.getBody()){
						// An atom that the substitution moves onto another atom is redundant and
						// is removed in place.
						if (!a.isEqual(sub.applySub(a))){
							remove(a);
						}
					}
				}
		}
		return simplif;
	}
	
	
	/**
	 * Chases a copy of this plus the new facts. Whatever is not already in this goes to
	 * thingsToAddAfterChase and is then removed from this. The count returned includes the copied
	 * starting facts.
	 */
	public int ajout(LinkedListRules depSet, Bdd toAdd, int stopCondition, Bdd thingsToAddAfterChase, boolean restricted){
		int ncpb = 0;
		// Drops the new facts that match an existing fact modulo null values.
		toAdd.destroyIntersectionWithModuloNull(this);
		
		Bdd copieBddSource = new Bdd();
		copieBddSource.addAll(this);
		copieBddSource.addAll(toAdd);
		ncpb = copieBddSource.update2(depSet, stopCondition, restricted);
		
		copieBddSource.destroyIntersectionWith(this);
		
		thingsToAddAfterChase.addAll(copieBddSource);
		this.destroyIntersectionWith(thingsToAddAfterChase);

		return ncpb;
	}
	
	
	
	/**
	 * Computes the cascade of deletions from toDel. Both toDel and bddSourceApresDelSimple are
	 * changed in place, and the returned Bdd is toDel itself.
	 */
	private Bdd deleteOperator(LinkedListRules depSet, Bdd bddSourceApresDelSimple, Bdd toDel, int cycleCond, boolean restreint) {
		
		//on supprime tous les atomes de toDel
		bddSourceApresDelSimple.removeAll(toDel);
		Bdd toDelPlus = new Bdd();
		
		Bdd aVerif=new Bdd();
		aVerif.addAll(toDel);
		boolean finish=false;
		
		Substitution subForSaveS2;
		Bdd copieBddSourceApresDelSimple = new Bdd();
		copieBddSourceApresDelSimple.addAll(bddSourceApresDelSimple);
		
		while (!finish){						
			//toDelPlus est un tampon plus qu'autre chose
			Substitution s2=new Substitution();
			for (String key:aVerif.getBdd().keySet()){

				for (Atome a :aVerif.getBdd().get(key)){

					for (Rule r: depSet){
						if (r.getHead().getName().equals(a.getName())){
							
							//On regarde si un atome est le bon candidat a supprimer
							//C'est le cas si l'atome est egal a la tete de la regle
							Substitution s = new Substitution();
							// Binds the head of the rule to the atom, so the body search below
							// only finds instances that produce this atom.
							r.getHead().map(a, s);
							Rule instanciatedRule = s.applySub(r);
							
							if (s2!=null){
								subForSaveS2=s2.duplicate();
							}
							else{
								subForSaveS2=new Substitution();
							}	
							// Searches a working copy. Removing the atoms found lets the next
							// findInstance move on to another instance instead of returning the
							// same one.
							s2 = copieBddSourceApresDelSimple.findInstance(instanciatedRule);
							
							while (s2!=null){
							    /******************ON VERIFIE LA COHERENCE DE S2*************************************************************************/
							    s2.completeWith(subForSaveS2);
							    Rule instanciatedRule2 = s2.applySub(instanciatedRule);
							    
							    for (Atome b: instanciatedRule2.getAtomesToDelInBody()){
									toDelPlus.add(b);
									copieBddSourceApresDelSimple.remove(b);
								}
							    s2 = copieBddSourceApresDelSimple.findInstance(instanciatedRule);
							}
						}
					}
				}
			}
			// The loop stops at the first round that finds no new atom. Each later round only
			// checks atoms not already in toDel.
			if (toDelPlus.nbFact()==0){
				finish=true;
			}
			aVerif.getBdd().clear(); 
			aVerif.addAll(toDelPlus);
			// Removes atoms already handled, so they are not checked again.
			aVerif.destroyIntersectionWith(toDel);
			toDel.addAll(toDelPlus);
			
			copieBddSourceApresDelSimple.destroyIntersectionWith(toDel);
			
			toDelPlus.getBdd().clear(); 
		}
		
		System.out.println("VOICI CE QUE NOUS DEVONS SUPPRIMER: "+ toDel);
		
		return toDel;

	}

	
	public boolean atomesAreLinkedByNull(){
		for (String key:bdd.keySet()){
			for (Atome a:bdd.get(key)){
				for(String k:bdd.keySet()){
					for(Atome b:bdd.get(k)){
						// True as soon as two distinct facts share a null variable name. Every
						// pair is compared.
						if (a.containsNullValues() && b.containsNullValues() && !a.equals(b)){
							ArrayList<String> names = a.listeVarNull();
							names.retainAll(b.listeVarNull());
							if (!names.isEmpty()) {return true;}
						}
					}
				}
			}
		}
		return false;
	}
	
	public void suppressionVersionChabin(LinkedListRules depSet, Bdd toDel, Bdd bddResult, int cycleCond, boolean restreint){
		
		System.out.println("----------------------------LA NOUVELLE SUPPRESSION-----------------------------------");
		
		Bdd bddTemporaire = new Bdd();
		
		// Works on a copy of the map, but the atoms are shared by reference. putRank inside
		// update2 therefore also changes ranks seen from this.
		bddTemporaire.addAll(this);
		
		
		// *************************** Pretraitement Prealable sur les atomes a supprimer si ils sont lies par des nulls*************************
		
		if (toDel.atomesAreLinkedByNull()){
			
			System.out.println("LES ATOMES SONT LIEES PAR DES NULLES");
			boolean present = true;
			boolean first = true;
			Substitution sub = new Substitution();
			HashSet<String> groupeNullToDel = new HashSet<String>();

			for (String key:toDel.getBdd().keySet()){
				for(Atome a:toDel.getBdd().get(key)){
					if (a.containsNullValues() && first){
						first = false;
						// The first atom with null values fixes the bindings that every other atom
						// of toDel is checked against. A -1 start position begins the search from
						// the start.
						a.mapBdd(bddTemporaire.getBdd().get(key), sub, -1, cycleCond);
						System.out.println("Bdd temp : "+ bddTemporaire.getBdd().get(key)+" "+a);
						System.out.println("SUB : "+ sub);
					}
					
					System.out.println("ATOME APPLY SUB : "+ sub.applySub(a));
					
					if (!bddTemporaire.contains(sub.applySub(a))){
						for(Element e:a.getTuple()){
							if(e.isNullValue()){
								groupeNullToDel.add(e.getName());
							}
						}
						present = false;
						// Leaves only the current predicate's loop; other predicates are still
						// checked.
						break;
					}
				}
			}
			
			if (!present){
				System.out.println("LES ATOMES LIES A SUPPR NE SONT PAS DANS LA BDD SOURCE : " + groupeNullToDel);
				
				Bdd useless = new Bdd();
				for (String key:toDel.getBdd().keySet()){
					for(Atome a:toDel.getBdd().get(key)){
						// Any atom of toDel that uses a null of a missing group is dropped from
						// toDel.
						for (String nameNullVar:a.listeVarNull()){
							if (groupeNullToDel.contains(nameNullVar)){
								useless.add(a);
							}
						}
					}
				}
				toDel.destroyIntersectionWith(useless);
			}
		}

		//***************************************Implementation Avec Pretraitement BDD SOURCE********************************************************
		
		bddTemporaire.destroyIntersectionWithModuloNull(toDel);
		bddTemporaire.update2(depSet, 0, true);
		bddTemporaire.core();
		System.out.println("BDD TEMP: "+bddTemporaire);
		
		Bdd unsuitable = new Bdd();
		for (String key:bddTemporaire.getBdd().keySet()){
			for(Atome a:bddTemporaire.getBdd().get(key)){
				// With a positive cycleCond, facts derived deeper than that rank are removed too.
				if ((a.getRank()>cycleCond)&&(cycleCond>0)){
					unsuitable.add(a);
				}
			}
		}
		
		System.out.println("BDD UNSUITABLE: "+unsuitable);
		
		Bdd back = new Bdd();
		back.addAll(bddTemporaire);
		back.keepIntersectionWithModuloNull(toDel);
		unsuitable.addAll(back);
		
		if (unsuitable.nbFact()!=0){
			bddTemporaire.destroyIntersectionWith(deleteOperator(depSet,bddTemporaire,unsuitable,cycleCond,restreint));
			bddTemporaire.core();
		}
		
		bddResult.addAll(bddTemporaire);
		
	}
	
	
public void suppressionVersionHalfeld(LinkedListRules depSet, Bdd toDel, Bdd bddResult, int cycleCond, boolean restreint){
		
		System.out.println("----------------------------MI NOUVELLE SUPPRESSION-----------------------------------");
		
		Bdd bddTemporaire = new Bdd();
		
		bddTemporaire.addAll(this);
		
		bddTemporaire.destroyIntersectionWithModuloNull(toDel);
		
		bddTemporaire.update2(depSet, 0, true);
		bddTemporaire.core();
		
		System.out.println("BDD TEMP: "+bddTemporaire.nbFact()+ "atomes");

		Bdd unsuitable = new Bdd();
		for (String key:bddTemporaire.getBdd().keySet()){
			for(Atome a:bddTemporaire.getBdd().get(key)){
				if ((a.getRank()>cycleCond)&&(cycleCond>0)) unsuitable.add(a);
			}
		}
		
		Bdd back = new Bdd();
		back.addAll(bddTemporaire);
		back.keepIntersectionWithModuloNull(toDel);
		
		unsuitable.addAll(back);
		System.out.println("BDD UNSUITABLE: "+unsuitable);
		
		if (unsuitable.nbFact()!=0){
			bddTemporaire.destroyIntersectionWith(deleteOperator(depSet,bddTemporaire,unsuitable,cycleCond,restreint));
			bddTemporaire.core();
		}
		
		bddResult.addAll(bddTemporaire);
	}
	
	
	public void putStartNullValue(){
		int max = 0;
	    for(String key:bdd.keySet()){
	    	for (Atome a:bdd.get(key)){
	    		if (a.containsNullValues()){
	    			ArrayList<String> listeElNull = a.listeVarNull();
	    			for (String s:listeElNull){
	    				int num = 0;
	    				int debut = s.indexOf("New");
	    				if (debut!=-1){
	    					int fin = s.indexOf("_");
	    					// Takes the digits between "New" and the first "_", so "New12_3" gives
	    					// 12. The first "_" in the name must come after "New". Names without
	    					// "New" count as 1.
	    					num = Integer.parseInt(s.substring(debut+3, fin));
	    				}
	    				else{ num = 1;}
	    				if (max < num){ max = num;}
	    			}
	    		}
	    	}
	    }
	    // The next rule application increments first, so it uses max+1. An empty base sets 0.
	    numNewVarBd = max;
	    System.out.println("LE NUMERO DE NULL EST : "+numNewVarBd);
	}

	public int getMaxProf() {
		int max = 0;
		for(String key:bdd.keySet()){
			for(Atome a:bdd.get(key)){
				if (max<a.getMaxProf()){
					max = a.getMaxProf();
				}
			}
		}
		return max;
	}
	
	
}
