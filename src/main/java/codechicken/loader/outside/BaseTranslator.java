/*
 * Rewrites classes as a Javassist pool loads them, merging in altered copies from mod archives and
 * instrumenting every class it sees. For a name found in ModClassLoader's altered-base or
 * altered-mod map, modifyClass compares each archive's copy of the class against the base, member
 * by member. It queues additions, overrides, wraps, constructor appends, superclass and interface
 * changes in the instance list fields, settling clashes by archive priority, and then applies the
 * queues in a fixed order. Afterwards every loaded class has file constructions and File listing
 * calls routed to FileStreamRedirector, and InterruptedException handlers rigged to throw
 * ThreadDeath on the terminating thread. Because the queues are shared fields reset per class,
 * calls to modifyClass must not overlap.
 */
package codechicken.loader.outside;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeSet;

import javassist.CannotCompileException;
import javassist.ClassPool;
import javassist.CtBehavior;
import javassist.CtClass;
import javassist.CtConstructor;
import javassist.CtField;
import javassist.CtMethod;
import javassist.NotFoundException;
import javassist.Translator;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.CodeIterator;
import javassist.bytecode.ConstPool;
import javassist.bytecode.InstructionPrinter;
import javassist.expr.ExprEditor;
import javassist.expr.Handler;
import javassist.expr.MethodCall;
import javassist.expr.NewExpr;

public class BaseTranslator implements Translator
{

	/**
	 * Pending member additions from all archives; each list keeps one entry per equal member after
	 * priority resolution and is recreated empty by modifyClass before each merge.
	 */
	ArrayList addMethods;
	ArrayList addFields;
	ArrayList addConstructors;
	
	/**
	 * Pending overrides of base members whose body, descriptor or code-affecting modifiers differ
	 * in an archive's copy.
	 */
	ArrayList baseMethodReplacements;
	ArrayList baseFieldReplacements;
	ArrayList baseConstructorReplacements;
	/**
	 * Methods annotated MethodWrap, sorted by BaseMethodWrap.PrioritySorter just before they are
	 * applied.
	 */
	ArrayList baseMethodWraps;
	/**
	 * Methods annotated ConstructorAppend, queued in the order they are met with no duplicate or
	 * priority check.
	 */
	ArrayList appendConstructors;
	/**
	 * Null means no archive asked for a different superclass, and changeSuperclass then leaves the
	 * class alone.
	 */
	BaseSuperclassChange newSuperclass;
	ArrayList addInterfaces;
	/**
	 * The loader argument is not stored; all state lives in the per-class queue fields filled by
	 * modifyClass.
	 */
	public BaseTranslator(ClassLoader loader)
	{
	}
	/**
	 * Despite the name this only prints the info and the stack trace and returns, so every caller
	 * carries on with the next queued item.
	 */
	public static void throwException(String info, Throwable e)
	{
		System.out.println("EXCEPTION: "+e.getMessage()+". "+info);
		e.printStackTrace();
	}
	
	@Override
	public void onLoad(ClassPool pool, String fullclassname) throws NotFoundException, CannotCompileException 
	{
		// Classes in the inside package are never merged, but they still receive the file
		// redirection and thread terminators below.
		if (!fullclassname.startsWith("codechicken.loader.inside"))
		{
			// The base map is checked first, so a name present in both maps takes the base path
			// and its mod-map entry is never read.
			if(isBaseClassModified(fullclassname))
			{
				System.out.println("Loading Class: "+fullclassname);
				// The pool's own copy is mutated in place by modifyClass before being handed to
				// cacheCtClass.
				CtClass baseclass = pool.get(fullclassname);
				modifyClass(baseclass, (ArrayList)ModClassLoader.alteredBaseFiles.get(fullclassname));
				ModHelperLoader.cacheCtClass(pool, fullclassname, baseclass, false);
				System.out.println("Loaded");
			}
			else if(isModClassModified(fullclassname))
			{
				System.out.println("Loading Mod Class: "+fullclassname);
				// A mod class has no game copy to start from; the base mod's own version is loaded
				// and the moddingmods are merged over it.
				ModClassLoader.ModAlterationInfo minfo = (ModClassLoader.ModAlterationInfo)ModClassLoader.alteredModFiles.get(fullclassname);
				System.out.println("Base Mod "+minfo.basemod.getName());
				for(BaseClassCache mod : (ArrayList<BaseClassCache>)minfo.moddingmods)
				{
					System.out.println("Modding Mod "+mod.getName());
				}
				CtClass baseclass = minfo.basemod.loadClass(fullclassname, pool);
				modifyClass(baseclass, minfo.moddingmods);
				ModHelperLoader.cacheCtClass(pool, fullclassname, baseclass, false);
				System.out.println("Loaded");
			}
		}
		// The class is fetched again after merging, so instrumentation also reaches bodies that
		// were just added or replaced from archives.
		redirectFileSystem(pool.get(fullclassname));
		addThreadTerminators(pool.get(fullclassname));
		// Exact name match; only this one class gets its exit calls guarded.
		if(fullclassname.equals("net.minecraft.client.Minecraft"))
		{
			replaceSystemExit(pool.get(fullclassname));
		}
	}
	/**
	 * Rewrites each System.exit call in every declared method, constructor and static initializer
	 * so it runs only while ModClassLoader.restartcommand is null; otherwise the call is skipped
	 * and execution continues after it, with $$ forwarding the original exit code.
	 */
	private void replaceSystemExit(CtClass minecraft)
	{
		for(CtBehavior method : minecraft.getDeclaredBehaviors())
		{
			try 
			{
				// A compile failure in one behavior is printed and the loop moves to the next, so
				// the remaining behaviors still get the guard.
				method.instrument
				(
			        new ExprEditor() 
			        {
			            public void edit(MethodCall m) throws CannotCompileException 
			            {
			            	if(m.getClassName().equals("java.lang.System") && m.getMethodName().equals("exit"))
							{
			            		m.replace("{if(codechicken.loader.outside.ModClassLoader.restartcommand == null)java.lang.System.exit($$);}");
							}
			            }
			        }
				);
			} 
			catch (CannotCompileException e) 
			{
				e.printStackTrace();
			}	
	    }
	}
	/**
	 * Routes file access through FileStreamRedirector: every File construction regardless of
	 * signature, but for the stream, reader, writer and RandomAccessFile types only the
	 * constructors that take a String path, so for example new FileInputStream(someFile) is left
	 * as it was.
	 */
	public static class FileSystemRedirectionExprEditor extends ExprEditor 
	{
        public void edit(NewExpr e)throws CannotCompileException 
        {
			if(e.getClassName().equals("java.io.File")){
				// $_ receives the replacement's result and $$ forwards all original constructor
				// arguments, so FileStreamRedirector needs a safeFile overload for each File
				// constructor used; a missing one raises CannotCompileException, which
				// redirectFileSystem prints before moving on.
				e.replace("{$_ = codechicken.loader.outside.FileStreamRedirector.safeFile($$);}");
			}else if(e.getClassName().equals("java.io.FileInputStream") && e.getSignature().equals("(Ljava/lang/String;)V")){
				e.replace("{$_ = codechicken.loader.outside.FileStreamRedirector.safeInputStream($$);}");
			}else if(e.getClassName().equals("java.io.FileOutputStream") && e.getSignature().equals("(Ljava/lang/String;)V")){
				e.replace("{$_ = codechicken.loader.outside.FileStreamRedirector.safeOutputStream($$);}");
			}else if(e.getClassName().equals("java.io.RandomAccessFile") && e.getSignature().equals("(Ljava/lang/String;Ljava/lang/String;)V")){
				e.replace("{$_ = codechicken.loader.outside.FileStreamRedirector.safeRandomAccessFile($$);}");
			}else if(e.getClassName().equals("java.io.FileReader") && e.getSignature().equals("(Ljava/lang/String;)V")){
				e.replace("{$_ = codechicken.loader.outside.FileStreamRedirector.safeFileReader($$);}");
			}else if(e.getClassName().equals("java.io.FileWriter") && e.getSignature().equals("(Ljava/lang/String;)V")){
				e.replace("{$_ = codechicken.loader.outside.FileStreamRedirector.safeFileWriter($$);}");
			}
        }

		/**
		 * Both list and listFiles are matched by name alone, so every overload is redirected; $0
		 * passes the receiver File as the first argument ahead of the original arguments.
		 */
		public void edit(MethodCall m)throws CannotCompileException 
		{
			if(m.getClassName().equals("java.io.File") && m.getMethodName().equals("listFiles"))
			{
				m.replace("{$_ = codechicken.loader.outside.FileStreamRedirector.safeListFiles($0, $$);}");
			}
			else if(m.getClassName().equals("java.io.File") && m.getMethodName().equals("list"))
			{
				m.replace("{$_ = codechicken.loader.outside.FileStreamRedirector.safeList($0, $$);}");
			}
		}
	}
	
	/**
	 * Instruments each catch clause that can receive an InterruptedException: catch(Exception e)
	 * qualifies because InterruptedException subclasses Exception, while catch(IOException e) does
	 * not and is untouched. On the terminating thread the interrupt then escapes as ThreadDeath
	 * instead of being swallowed by the handler.
	 */
	public static class ThreadTerminatorEditor extends ExprEditor
	{
		public void edit(Handler h) throws CannotCompileException
		{
			try 
			{
				// The type check resolves InterruptedException through the default pool rather
				// than the pool of the class being edited.
				if(ClassPool.getDefault().get("java.lang.InterruptedException").subclassOf(h.getType()))
				{
					// $1 is the caught exception; the instanceof test is needed because a broad
					// handler such as catch(Exception e) also receives unrelated exceptions, which
					// must pass through unchanged.
					h.insertBefore("{if(($1 instanceof InterruptedException) && codechicken.loader.outside.ModClassLoader.terminatingThread == Thread.currentThread()){System.out.println(\"Throwing Interrupt up the stack\");throw new ThreadDeath();}}");
				}
			} 
			catch (Exception e) 
			{
				System.out.println("Error adding handler");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Each declared behavior is instrumented separately, so a compile failure in one is printed
	 * and the others are still redirected.
	 */
	private void redirectFileSystem(CtClass baseclass)
	{
		for(CtBehavior method : baseclass.getDeclaredBehaviors())
		{
			try 
			{
				method.instrument(new FileSystemRedirectionExprEditor());
			} 
			catch (CannotCompileException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Unlike redirectFileSystem this catches any Exception, including failures from the handler
	 * type lookup.
	 */
	private void addThreadTerminators(CtClass baseclass)
	{
		for(CtBehavior method : baseclass.getDeclaredBehaviors())
		{
			try 
			{
				method.instrument(new ThreadTerminatorEditor());
			} 
			catch (Exception e)
			{
				System.out.println("Error adding handler");
				e.printStackTrace();
			}
		}
	}
	
	private boolean isModClassModified(String fullclassname)
	{
		return ModClassLoader.alteredModFiles.containsKey(fullclassname);
	}
	
	private boolean isBaseClassModified(String fullclassname)
	{
		return ModClassLoader.alteredBaseFiles.containsKey(fullclassname);
	}
	
	/**
	 * Nothing is prepared when the pool starts; all work happens per class in onLoad.
	 */
	@Override
	public void start(ClassPool pool) throws NotFoundException,
			CannotCompileException 
	{
	}
	
	/**
	 * Application order is fixed: superclass, interfaces, new fields, new methods, new
	 * constructors, then field, constructor and method replacements, then wraps, and constructor
	 * appends last.
	 */
	private void modifyClass(CtClass baseclass, ArrayList modFiles)
	{
		// The same translator instance handles every load, so each queue is recreated here to drop
		// entries left from the previously merged class.
		appendConstructors = new ArrayList();
		addMethods = new ArrayList();
		addFields = new ArrayList();
		addConstructors = new ArrayList();
		
		baseFieldReplacements = new ArrayList();
		baseConstructorReplacements = new ArrayList();
		baseMethodReplacements = new ArrayList();
		baseMethodWraps = new ArrayList();
		newSuperclass = null;
		addInterfaces = new ArrayList();
		
		// Gathering fills every queue before any change is made to baseclass.
		searchZips(baseclass, modFiles);
		changeSuperclass(baseclass);
		addNewInterfaces(baseclass);
		addNewFields(baseclass);
		addNewMethods(baseclass);
		addNewConstructors(baseclass);
		replaceFields();
		replaceConstructors();
		replaceMethods();
		wrapMethods();
		appendConstructors(baseclass);
	}
	/**
	 * Each interface is resolved through the base class's pool; a failure is logged and the
	 * remaining interfaces are still added.
	 */
	private void addNewInterfaces(CtClass baseclass)
	{
		for(BaseInterfaceAddition addInterface : (ArrayList<BaseInterfaceAddition>)addInterfaces)
		{
			try 
			{
				baseclass.addInterface(baseclass.getClassPool().get(addInterface.newinterface));
				System.out.println("Added Interface: "+addInterface.newinterface);
			} 
			catch (Exception e) 
			{
				throwException("Error adding interface: "+addInterface.newinterface+" from "+addInterface.zip.getName(), e);
				e.printStackTrace();
			}
		}
	}
	/**
	 * Applies at most one superclass change: the entry that won priority resolution across all
	 * archives.
	 */
	private void changeSuperclass(CtClass baseclass) 
	{
		if(newSuperclass != null)
		{
			try 
			{
				baseclass.setSuperclass(baseclass.getClassPool().get(newSuperclass.superclass));
				System.out.println("Changed superclass: "+newSuperclass.superclass);
			} 
			catch (Exception e) 
			{
				throwException("Error changing superclass: "+newSuperclass.superclass+" from "+newSuperclass.zip.getName(), e);
				e.printStackTrace();
			}
		}
	}
	/**
	 * Each surviving archive's copy of the class is loaded under the base class's name into the
	 * same pool and compared against the unmodified base, so every archive is diffed
	 * independently.
	 */
	private void searchZips(CtClass baseclass, ArrayList modFiles)
	{
		// The caller's list is sorted in place by sortAndOverride, but the returned list is a new
		// one without the denied archives.
		modFiles = sortAndOverride(baseclass, modFiles);
		for(BaseClassCache zip : (ArrayList<BaseClassCache>)modFiles)
		{
			String name = zip.getName();
			System.out.println("Merging from "+name);
			CtClass zipclass = zip.loadClass(baseclass.getName(), baseclass.getClassPool());
			cacheMergeZip(baseclass, zipclass, zip);
		}
	}
	/**
	 * Sorts by BaseClassCache's natural ordering, then keeps archives whose names are not denied,
	 * preserving the sorted order; for example sorted [A, B, C] with B denied yields [A, C].
	 */
	private ArrayList sortAndOverride(CtClass baseclass, ArrayList modFiles)
	{
		Collections.sort(modFiles);
		
		String classname = baseclass.getName();
		HashSet deniedaccessmods = getDeniedMods(modFiles, classname);

		ArrayList sortedmodfiles = new ArrayList();
		for(BaseClassCache modfile : (ArrayList<BaseClassCache>)modFiles)
		{
			if(!deniedaccessmods.contains(modfile.getName()))
			{
				sortedmodfiles.add(modfile);
			}
		}
		
		return sortedmodfiles;
	}
	/**
	 * Every archive is asked in turn through addDeniedMods, given the names of all archives
	 * touching this class; the returned set holds archive names, so denial works by name.
	 */
	private HashSet getDeniedMods(ArrayList modFiles, String classname)
	{
		HashSet modNames = new HashSet();
		for(BaseClassCache mod : (ArrayList<BaseClassCache>)modFiles)
		{
			modNames.add(mod.getName());
		}
		HashSet deniedMods = new HashSet();
		
		HashSet wantedMods = new HashSet();
		for(BaseClassCache mod : (ArrayList<BaseClassCache>)modFiles)
		{
			mod.addDeniedMods(classname, modNames, deniedMods, wantedMods);
		}
		return deniedMods;
	}
	
	/**
	 * Diffs one archive's copy of the class against the base. Methods, fields, constructors and
	 * the static initializer are looked up in the base and queued as additions when absent or as
	 * overrides when they differ. It also records class-level modifier upgrades, a superclass
	 * change and any new interfaces. Members that match exactly leave nothing queued beyond
	 * modifier upgrades.
	 */
	private void cacheMergeZip(CtClass baseclass, CtClass zipclass, BaseClassCache zip) 
	{
		HashSet ignore = new HashSet();
		for(CtMethod zipmethod : zipclass.getDeclaredMethods())
		{
			try
			{
				// Placeholders named by a MethodWrap are added here when the wrap is seen first;
				// if a placeholder came first it was already queued as an addition, and
				// removeMethod pulls it back out.
				if(ignore.contains(zipmethod))
				{
					continue;
				}
				NoOverride skipann = (NoOverride)zipmethod.getAnnotation(NoOverride.class);
				if(skipann != null)
				{
					System.out.println("Skipping Method: "+zipmethod.getLongName()+" due to NoOverride annotation");
					continue;
				}
				MethodWrap wrapann = (MethodWrap)zipmethod.getAnnotation(MethodWrap.class);
				if(wrapann != null)
				{
					// The placeholder is looked up by the annotation's name with the wrapper's
					// parameter types, and the base must declare a method with the wrapper's own
					// name and parameters; either lookup failing throws NotFoundException, which
					// is printed and the wrapper skipped.
					CtMethod placeholdermethod = zipclass.getDeclaredMethod(wrapann.renamedOriginalMethod(), zipmethod.getParameterTypes());
					baseMethodWraps.add(new BaseMethodWrap(baseclass.getDeclaredMethod(zipmethod.getName(), zipmethod.getParameterTypes()), zipmethod, placeholdermethod, wrapann.priority(), zip));
					removeMethod(placeholdermethod, ignore);
					continue;
				}
				ConstructorAppend constructann = (ConstructorAppend)zipmethod.getAnnotation(ConstructorAppend.class);
				if(constructann != null)
				{					
					// The method is queued for appending to constructors without any lookup in the
					// base class.
					appendConstructors.add(new BaseConstructorAppend(zipmethod, zip));
					continue;
				}
				CtMethod basemethod;
				try
				{
					// Matched by name and parameter types only, so a copy that changes just the
					// return type counts as the same method.
					basemethod = baseclass.getDeclaredMethod(zipmethod.getName(), zipmethod.getParameterTypes());
				}
				catch(NotFoundException e)
				{
					BaseMethodAddition newmethod = new BaseMethodAddition(zipmethod, zip);
					addMethodToList(newmethod);
					continue;
				}
				// Modifier upgrades happen before the difference check, so they apply even when
				// the body turns out identical.
				BaseModifierChange.upgradeModifiers(basemethod, zipmethod, zip);
				if(areBehavioursDifferent(zipmethod, basemethod) ||
						BaseModifierChange.isCodeAffectingModiferChanged(zipmethod, basemethod, zip))
				{
					addMethodToList(new BaseMethodOverride(basemethod, zipmethod, zip));
					continue;
				}
			}
			catch (ClassNotFoundException e) 
			{
				e.printStackTrace();
			}
			catch (NotFoundException e)
			{
				e.printStackTrace();
			}
		}
		for(CtField zipfield : zipclass.getDeclaredFields())
		{
			CtField basefield = null;
			try
			{
				basefield = baseclass.getDeclaredField(zipfield.getName());
			}
			catch(NotFoundException e)
			{
				addFieldToList(new BaseFieldAddition(zipfield, zip));
				continue;
			}
			BaseModifierChange.upgradeModifiers(basefield, zipfield, zip);
			
			if(!basefield.getSignature().equals(zipfield.getSignature()) ||
					BaseModifierChange.isCodeAffectingModiferChanged(basefield, zipfield, zip))
			{
				addFieldToList(new BaseFieldOverride(basefield, zipfield, zip));
			}
		}
		// Constructors are matched by parameter types; the static initializer is not among
		// getDeclaredConstructors and is handled separately below.
		for(CtConstructor zipconstructor : zipclass.getDeclaredConstructors())
		{
			try
			{
				CtConstructor baseconstructor;
				try
				{
					baseconstructor = baseclass.getDeclaredConstructor(zipconstructor.getParameterTypes());
				}
				catch(NotFoundException e)
				{
					addConstructorToList(new BaseConstructorAddition(zipconstructor, zip));
					continue;
				}				
				BaseModifierChange.upgradeModifiers(baseconstructor, zipconstructor, zip);
				
				if(areBehavioursDifferent(zipconstructor, baseconstructor) ||
						BaseModifierChange.isCodeAffectingModiferChanged(baseconstructor, zipconstructor, zip))
				{
					addConstructorToList(new BaseConstructorOverride(baseconstructor, zipconstructor, zip));
					// The override entry has already captured the constructor object before it is
					// removed from the archive's copy.
					zipclass.removeConstructor(zipconstructor);
				}
			}
			catch (NotFoundException e)
			{
				e.printStackTrace();
			}
		}
		// An archive's static initializer is added outright when the base has none, otherwise
		// compared like any other behavior.
		CtConstructor zipclinit = zipclass.getClassInitializer();
		if(zipclinit != null)
		{
			CtConstructor baseclinit = baseclass.getClassInitializer();
			if(baseclinit == null)
			{
				addConstructorToList(new BaseConstructorAddition(zipclinit, zip));
			}
			else
			{
				BaseModifierChange.upgradeModifiers(baseclinit, zipclinit, zip);
				if(areBehavioursDifferent(zipclinit, baseclinit) ||
						BaseModifierChange.isCodeAffectingModiferChanged(baseclinit, zipclinit, zip))
				{
					addConstructorToList(new BaseConstructorOverride(baseclinit, zipclinit, zip));
					try 
					{
						zipclass.removeConstructor(zipclinit);
					} 
					catch (NotFoundException e) 
					{
						e.printStackTrace();
					}
				}
			}
		}
		
		BaseModifierChange.upgradeModifiers(baseclass, zipclass, zip);	
		// Superclasses are compared as class-file names, so any difference queues a change
		// attributed to this archive.
		if(!baseclass.getClassFile2().getSuperclass().equals(zipclass.getClassFile2().getSuperclass()))
		{
			addSuperClassToList(new BaseSuperclassChange(zipclass.getClassFile2().getSuperclass(), zip));
		}
		// Base interfaces missing from the archive's copy stay on the class; interfaces are only
		// ever added, never removed.
		TreeSet baseinterfaces = new TreeSet(Arrays.asList(baseclass.getClassFile2().getInterfaces()));
		String[] interfaces = zipclass.getClassFile2().getInterfaces();
		for(String zipinterface : interfaces)
		{
			if(baseinterfaces.contains(zipinterface))
			{
				baseinterfaces.remove(zipinterface);
			}
			else
			{
				addInterfaceToList(new BaseInterfaceAddition(zipinterface, zip));
			}
		}
	}
	/**
	 * An equal entry from a higher-priority archive only takes over the attribution, since the
	 * interface itself is the same; returns 1 when the newcomer is kept or credited and -1 when
	 * the existing entry stays. Equal priorities raise no clash here.
	 */
	private int addInterfaceToList(BaseInterfaceAddition zipInterface)
	{
		for(BaseInterfaceAddition addInterface : (ArrayList<BaseInterfaceAddition>)addInterfaces)
		{
			if(addInterface.equals(zipInterface))
			{
				if(BaseClassCache.comparePriority(zipInterface.zip.getPriority(), addInterface.zip.getPriority()) == 1)
				{
					addInterface.zip = zipInterface.zip;
					return 1;
				}
				return -1;
			}
		}
		addInterfaces.add(zipInterface);
		return 1;
	}
	/**
	 * The first change claims the slot. A different superclass at equal priority is reported as a
	 * clash and returns 0, a lower one returns -1 and a higher one replaces the slot; an identical
	 * superclass from a higher-priority archive only moves the attribution, and 1 is returned
	 * either way.
	 */
	private int addSuperClassToList(BaseSuperclassChange zipSuperclass)
	{
		if(newSuperclass == null)
		{
			newSuperclass = zipSuperclass;
			return 1;
		}
		if(!newSuperclass.equals(zipSuperclass))
		{
			if(newSuperclass.zip.getPriority() == zipSuperclass.zip.getPriority())
			{
				throwException("Both "+zipSuperclass.zip.getName()+" and "+newSuperclass.zip.getName()+" are trying to change the superclass.", 
								new Exception("Superclass Clash"));
				return 0;
			}
			if(BaseClassCache.comparePriority(zipSuperclass.zip.getPriority(), newSuperclass.zip.getPriority()) == -1)
			{
				System.out.println("Duplicate Superclass change. "+newSuperclass.zip.getName()+" took precedence.");
				return -1;
			}
			System.out.println("Duplicate Superclass change. "+zipSuperclass.zip.getName()+" took precedence.");
			newSuperclass = zipSuperclass;
			return 1;
		}
		if(BaseClassCache.comparePriority(zipSuperclass.zip.getPriority(), newSuperclass.zip.getPriority()) == 1)
		{
			newSuperclass = zipSuperclass;
			return 1;
		}
		return 1;
	}
	/**
	 * Marks a wrap's placeholder as handled and drops any addition already queued for it, so the
	 * placeholder is never copied into the base class.
	 */
	private void removeMethod(CtMethod handledmethod, HashSet ignore) 
	{
		ignore.add(handledmethod);
		for(Iterator iterator = addMethods.iterator(); iterator.hasNext();)
		{
			BaseMethodAddition newmethod = (BaseMethodAddition)iterator.next();
			if(newmethod.method.equals(handledmethod))
			{
				iterator.remove();
			}
		}
	}
	/**
	 * Walks both bytecode streams in lockstep and reports a difference at the first opcode or
	 * operand mismatch, or when one stream ends first. For instance, a copy whose instructions
	 * repeat the base's and then continue exits the loop with only the base exhausted, and the
	 * length check returns true.
	 */
	private boolean areBehavioursDifferent(CtBehavior zipmethod, CtBehavior basemethod) 
	{
		// A constant local: every debug print below is dead unless this is changed to true.
		boolean debug = false;
		if(debug)
		{
			System.out.println("Comparing: "+zipmethod.getLongName());
		}
		
		// A copy whose body does nothing differs only from a base that does something.
		if(zipmethod.isEmpty())
		{
			if(debug)
			{
				System.out.println(basemethod.isEmpty() ? "Empty" : "Different");
			}
			return !basemethod.isEmpty();
		}
		CodeIterator baseiterator = basemethod.getMethodInfo().getCodeAttribute().iterator();
		CodeIterator zipiterator = zipmethod.getMethodInfo().getCodeAttribute().iterator();
		
		// Each class has its own constant pool, so operands that index a pool are compared by the
		// values they resolve to, not by raw index.
		ConstPool baseconstpool = basemethod.getMethodInfo().getConstPool();
		ConstPool zipconstpool = zipmethod.getMethodInfo().getConstPool();
		
		try
		{
			boolean done = false;
			while(baseiterator.hasNext() && zipiterator.hasNext())
			{
				int basepos = baseiterator.next();
				int zippos = zipiterator.next();

				int baseop = baseiterator.byteAt(basepos);
				int zipop = zipiterator.byteAt(zippos);
				if(debug)
				{
					System.out.println(InstructionPrinter.instructionString(baseiterator, basepos, baseconstpool));
				}
				if(debug)
				{
					System.out.println(InstructionPrinter.instructionString(zipiterator, zippos, zipconstpool));
				}
				// Once a mismatch is found the result is settled; without debug the next pass
				// breaks out of the loop.
				if(!done)
				{
					if(!compareInstructions(baseop, zipop))
					{
						if(debug)
						{
							System.out.println("Different Instructions");
						}
						done = true;
						// With differing opcodes the operand layouts differ too, so the operand
						// comparison is skipped.
						continue;
					}
					if(!compareConstPool(baseop, zipop, basepos, zippos, baseiterator, zipiterator, baseconstpool, zipconstpool))
					{
						if(debug)
						{
							System.out.println("Different ConstantPoolInfo");
						}
						done = true;
					}
				}
				else
				{
					// in debug mode keep printing the remaining instructions
					if(!debug)break;
				}
			}
			if(done)
			{
				return true;
			}
		}
		catch(BadBytecode b)
		{
			System.out.println("BAD BYTECODE!!!");
		}
		if(baseiterator.hasNext() != zipiterator.hasNext())
		{
			if(debug)
			{
				System.out.println("Different Lengths");
			}
			return true;
		}
		if(debug)
		{
			System.out.println("Same");
		}
		return false;
	}

	/**
	 * Treats the narrow and wide forms of goto, jsr and ldc as the same instruction, because the
	 * form depends on offsets or pool indices rather than on meaning: a constant at index 5 in one
	 * pool loads with LDC while the same constant at index 300 in another needs LDC_W. Every other
	 * opcode must match exactly.
	 */
	public boolean compareInstructions(int baseop, int zipop) 
	{
		switch(baseop)
		{
		case CodeIterator.GOTO:
		case CodeIterator.GOTO_W:
			if(zipop != CodeIterator.GOTO && 
			   zipop != CodeIterator.GOTO_W)
			{
				return false;
			}
			return true;
		case CodeIterator.JSR:
		case CodeIterator.JSR_W:
			if(zipop != CodeIterator.JSR && 
			   zipop != CodeIterator.JSR_W)
			{
				return false;
			}
			return true;
		case CodeIterator.LDC:
		case CodeIterator.LDC_W:
			if(zipop != CodeIterator.LDC && 
			   zipop != CodeIterator.LDC_W)
			{
				return false;
			}
			return true;
		default:
			if(zipop != baseop)
			{
				return false;
			}
			return true;
		}
	}

	/**
	 * Reads the pool index or jump offset that follows the opcode: one unsigned byte for LDC, a
	 * signed 16-bit value for goto, jsr, LDC_W and LDC2_W, a signed 32-bit value for the wide
	 * jumps, and 0 for any other opcode.
	 */
	private int getWide(CodeIterator baseiterator, int baseop, int pos) 
	{
		switch(baseop)
		{
		case CodeIterator.GOTO:
			return baseiterator.s16bitAt(pos+1);
		case CodeIterator.JSR:
			return baseiterator.s16bitAt(pos+1);
		case CodeIterator.LDC_W:
			return baseiterator.s16bitAt(pos+1);
		case CodeIterator.LDC:
			return baseiterator.byteAt(pos+1);
		case CodeIterator.LDC2_W:
			return baseiterator.s16bitAt(pos+1);
		case CodeIterator.GOTO_W:
			return baseiterator.s32bitAt(pos+1);
		case CodeIterator.JSR_W:
			return baseiterator.s32bitAt(pos+1);
		}
		return 0;
	}
	
	/**
	 * Compares the operands of two instructions already matched by compareInstructions, by meaning
	 * rather than by raw bytes. Pool references are resolved in each class's own pool, local
	 * indices and immediates are compared directly, and branch and jump targets are not compared.
	 * Opcodes without operands fall through to true. INVOKEDYNAMIC throws a RuntimeException that
	 * areBehavioursDifferent does not catch.
	 */
	public boolean compareConstPool(int baseop, int zipop, int basepos, int zippos, CodeIterator baseiterator, CodeIterator zipiterator, ConstPool basepool, ConstPool zippool)
	{
		switch(baseop)
		{		
		case CodeIterator.BIPUSH:
			if(baseiterator.byteAt(basepos+1) == zipiterator.byteAt(zippos+1))
			{
				return true;
			}
			return false;
		case CodeIterator.SIPUSH:
			if(baseiterator.s16bitAt(basepos+1) == zipiterator.s16bitAt(zippos+1))
			{
				return true;
			}
			return false;
		case CodeIterator.LDC:
		case CodeIterator.LDC_W:
		case CodeIterator.LDC2_W:
			// Each side's index is read according to its own opcode, so base LDC index 5 and copy
			// LDC_W index 300 compare equal when both entries hold the same constant.
			return ldc(basepool, zippool, getWide(baseiterator, baseop, basepos), getWide(zipiterator, zipop, zippos));
		case CodeIterator.ILOAD:
		case CodeIterator.LLOAD:
		case CodeIterator.FLOAD:
		case CodeIterator.DLOAD:
		case CodeIterator.ALOAD:
		case CodeIterator.ISTORE:
		case CodeIterator.LSTORE:
		case CodeIterator.FSTORE:
		case CodeIterator.DSTORE:
		case CodeIterator.ASTORE:
			if(baseiterator.byteAt(basepos+1) == zipiterator.byteAt(zippos+1))
			{
				return true;
			}
			return false;
		case CodeIterator.IINC:
			if(baseiterator.byteAt(basepos+1) == zipiterator.byteAt(zippos+1) &&
			   baseiterator.byteAt(basepos+2) == zipiterator.byteAt(zippos+2))
			{
				return true;
			}
			return false;
			
		case CodeIterator.RET:
			if(baseiterator.byteAt(basepos+1) == zipiterator.byteAt(zippos+1))
			{
				return true;
			}
			return false;
			
		case CodeIterator.IFEQ:
		case CodeIterator.IFNE:
		case CodeIterator.IFLT:
		case CodeIterator.IFGE:
		case CodeIterator.IFGT:
		case CodeIterator.IFLE:
		case CodeIterator.IF_ICMPEQ:
		case CodeIterator.IF_ICMPNE:
		case CodeIterator.IF_ICMPLT:
		case CodeIterator.IF_ICMPGE:
		case CodeIterator.IF_ICMPGT:
		case CodeIterator.IF_ICMPLE:
		case CodeIterator.IF_ACMPEQ:
		case CodeIterator.IF_ACMPNE: 
		case CodeIterator.IFNULL:
		// Branch offsets depend on the code layout, so only the opcode is taken into account for
		// conditional branches.
		case CodeIterator.IFNONNULL: return true;
			
		case CodeIterator.GOTO:
		case CodeIterator.JSR:
		case CodeIterator.GOTO_W:
		case CodeIterator.JSR_W: return true;
			
		case CodeIterator.LOOKUPSWITCH:
			return lookupSwitch(baseiterator, zipiterator, basepos, zippos);
			
		case CodeIterator.TABLESWITCH:
			return tableSwitch(baseiterator, zipiterator, basepos, zippos);
		
		case CodeIterator.PUTFIELD:
		case CodeIterator.PUTSTATIC:
		case CodeIterator.GETFIELD:
		case CodeIterator.GETSTATIC:
			// Field references compare equal when the owner class, name and descriptor all match,
			// regardless of where they sit in each pool.
			return fieldInfo(basepool, baseiterator.u16bitAt(basepos+1)).equals(fieldInfo(zippool, zipiterator.u16bitAt(zippos+1)));
			
		case CodeIterator.INVOKEINTERFACE:
			return interfaceMethodInfo(basepool, baseiterator.u16bitAt(basepos+1)).equals(interfaceMethodInfo(zippool, zipiterator.u16bitAt(zippos+1)));
			
		case CodeIterator.INVOKEVIRTUAL:
		case CodeIterator.INVOKESPECIAL:
		case CodeIterator.INVOKESTATIC:
			return methodInfo(basepool, baseiterator.u16bitAt(basepos+1)).equals(methodInfo(zippool, zipiterator.u16bitAt(zippos+1)));
			
		case CodeIterator.INVOKEDYNAMIC:
			throw new RuntimeException("Bad opcode 186");
			
		case CodeIterator.NEW:
			// Compared by the class name held in each pool.
			return basepool.getClassInfo(baseiterator.u16bitAt(basepos+1)).equals(zippool.getClassInfo(zipiterator.u16bitAt(zippos+1)));
			
		case CodeIterator.NEWARRAY:
			if(baseiterator.byteAt(basepos+1) == zipiterator.byteAt(zippos+1))
			{
				return true;
			}
			return false;
			
		case CodeIterator.ANEWARRAY:
		case CodeIterator.CHECKCAST:
			return basepool.getClassInfo(baseiterator.u16bitAt(basepos+1)).equals(zippool.getClassInfo(zipiterator.u16bitAt(zippos+1)));
			
		case CodeIterator.MULTIANEWARRAY:
			return basepool.getClassInfo(baseiterator.u16bitAt(basepos+1)).equals(zippool.getClassInfo(zipiterator.u16bitAt(zippos+1)));
			
		// The byte after WIDE names the widened opcode and decides the operand layout, handled in
		// wide.
		case CodeIterator.WIDE:
			return wide(baseiterator, zipiterator, basepos, zippos);
			
		default:
			return true;
		}
	}
	/**
	 * Operands start at the first 4-byte boundary after the opcode: an opcode at 13 gives (13 &
	 * ~3) + 4 = 16, skipping padding bytes 14 and 15. Then come default, low and high, followed by
	 * high - low + 1 jump offsets; low 0 and high 2 give three offsets spanning 12 bytes. The
	 * offsets are compared raw.
	 */
	private boolean tableSwitch(CodeIterator baseiterator,
			CodeIterator zipiterator, int pos, int zippos) 
	{
		int index = (pos & ~3) + 4;
		// The zip's operands start at its own boundary, which an earlier wide or narrow form can move.
		int shift = (zippos & ~3) + 4 - index;
		
		if(baseiterator.s32bitAt(index) != zipiterator.s32bitAt(index+shift))
		{
			return false;
		}
		index+=4;
		int low = baseiterator.s32bitAt(index);
		if(low != zipiterator.s32bitAt(index+shift))
		{
			return false;
		}
		index+=4;
		int high = baseiterator.s32bitAt(index);
		if(high != zipiterator.s32bitAt(index+shift))
		{
			return false;
		}
        index += 4;
        int end = index + 4*(high-low+1);
        for (; index < end; index += 4) 
        {
            if(baseiterator.s32bitAt(index) != zipiterator.s32bitAt(index+shift))
            {
            	return false;
            }
        }
        return true;
	}

	/**
	 * Operands start at the same 4-byte boundary as tableswitch: a default offset and npairs, then
	 * npairs eight-byte match/offset pairs, so npairs 2 spans 16 bytes. Both matches and offsets
	 * must be equal.
	 */
	private boolean lookupSwitch(CodeIterator baseiterator, CodeIterator zipiterator, int pos, int zippos) 
	{
		int index = (pos & ~3) + 4;
		// The zip's operands start at its own boundary, which an earlier wide or narrow form can move.
		int shift = (zippos & ~3) + 4 - index;
		
		if(baseiterator.s32bitAt(index) != zipiterator.s32bitAt(index+shift))
		{
			return false;
		}
		index+=4;
		int npairs = baseiterator.s32bitAt(index);
		if(npairs != zipiterator.s32bitAt(index+shift))
		{
			return false;
		}
        index += 4;
        int end = index + 8*npairs;
        for (; index < end; index += 8) 
        {
        	if(baseiterator.s32bitAt(index) != zipiterator.s32bitAt(index+shift))
            {
            	return false;
            }
        	if(baseiterator.s32bitAt(index+4) != zipiterator.s32bitAt(index+4+shift))
            {
            	return false;
            }
        }
        return true;
	}

	/**
	 * Byte 1 is the widened opcode and bytes 2-3 the 16-bit local variable index; both must match.
	 */
	private boolean wide(CodeIterator baseiterator, CodeIterator zipiterator, int pos, int zippos) 
	{
		// A wide iinc also carries its increment after the variable index.
		if(baseiterator.byteAt(pos+1) == zipiterator.byteAt(zippos+1) &&
		   baseiterator.u16bitAt(pos+2) == zipiterator.u16bitAt(zippos+2) &&
		   (baseiterator.byteAt(pos+1) != CodeIterator.IINC || baseiterator.s16bitAt(pos+4) == zipiterator.s16bitAt(zippos+4)))
		{
			return true;
		}
		return false;
	}

	/**
	 * Owner class, name and descriptor joined into one string, so two references match only when
	 * all three agree.
	 */
	private String interfaceMethodInfo(ConstPool pool, int index)
	{
		return pool.getInterfaceMethodrefClassName(index) + 
			   pool.getInterfaceMethodrefName(index) + 
			   pool.getInterfaceMethodrefType(index);
	}
	
	private String methodInfo(ConstPool pool, int index)
	{
		return pool.getMethodrefClassName(index) + 
			   pool.getMethodrefName(index) + 
			   pool.getMethodrefType(index);
	}
	
	private String fieldInfo(ConstPool pool, int index)
	{
		return pool.getFieldrefClassName(index) + 
			   pool.getFieldrefName(index) + 
			   pool.getFieldrefType(index);
	}
	/**
	 * Compares two loadable constants by the value they hold in each pool: integer, float, long,
	 * double, class and string entries. Any other tag throws.
	 */
	private static boolean ldc(ConstPool basepool, ConstPool zippool, int baseID, int zipID)
    {
        // Differing tags settle the result at once; an integer constant never equals a float
        // constant, even when both print as 1.
        int tag = basepool.getTag(baseID);
        int ziptag = zippool.getTag(zipID);
        if(tag != ziptag)
        {
        	return false;
        }
        switch(tag)
        {
            case ConstPool.CONST_Integer:
                if(basepool.getIntegerInfo(baseID) == zippool.getIntegerInfo(zipID))
                {
                	return true;
                }
                return false;
            case ConstPool.CONST_Float:
            	if(basepool.getFloatInfo(baseID) == zippool.getFloatInfo(zipID))
                {
                	return true;
                }
                return false;
            case ConstPool.CONST_Long:
            	if(basepool.getLongInfo(baseID) == zippool.getLongInfo(zipID))
                {
                	return true;
                }
                return false;
            case ConstPool.CONST_Double:
            	if(basepool.getDoubleInfo(baseID) == zippool.getDoubleInfo(zipID))
                {
                	return true;
                }
                return false;
            case ConstPool.CONST_Class:
            	return basepool.getClassInfo(baseID).equals(zippool.getClassInfo(zipID));
            case ConstPool.CONST_String:
            	return basepool.getStringInfo(baseID).equals(zippool.getStringInfo(zipID));
        }
        throw new RuntimeException("bad LDC: " + tag);
    }
	/**
	 * Returns 1 when the addition is queued or replaces the existing entry, -1 when the existing
	 * one wins, and 0 on a same-priority clash, which is logged and leaves the first entry queued.
	 */
	private int addMethodToList(BaseMethodAddition zipmethod)
	{
		for(BaseMethodAddition newmethod : (ArrayList<BaseMethodAddition>)addMethods)
		{
			if(newmethod.equals(zipmethod))
			{
				if(newmethod.zip.getPriority() == zipmethod.zip.getPriority())
				{
					throwException("Both "+zipmethod.zip.getName()+" and "+newmethod.zip.getName()+" are trying to add "+newmethod.method.getLongName(), 
									new Exception("Method Clash"));
					return 0;
				}
				if(BaseClassCache.comparePriority(zipmethod.zip.getPriority(), newmethod.zip.getPriority()) == -1)
				{
					System.out.println("Duplicate method Addition: "+newmethod.method.getLongName()+". "+newmethod.zip.getName()+" took precedence.");
					return -1;
				}
				System.out.println("Duplicate method Addition: "+newmethod.method.getLongName()+". "+zipmethod.zip.getName()+" took precedence.");
				// Returning right after modifying the list keeps the for-each loop from calling
				// next() on the changed list; the winner moves to the end of the queue.
				addMethods.remove(newmethod);
				addMethods.add(zipmethod);
				return 1;
			}
		}
		addMethods.add(zipmethod);
		return 1;
	}
	/**
	 * Refuses overrides of main in classes under the client and server packages, and of two named
	 * methods, before any priority check, logging a collision and returning -1. The remaining
	 * rules match the addition variant.
	 */
	private int addMethodToList(BaseMethodOverride zipmethod)
	{
		if((zipmethod.zipmethod.getDeclaringClass().getName().startsWith("net.minecraft.client") || zipmethod.zipmethod.getDeclaringClass().getName().startsWith("net.minecraft.server")) && zipmethod.zipmethod.getName().equals("main"))
		{
			System.out.println("Changes to the main method from "+zipmethod.zip.getName()+" rejected due to collision with CCL.");
			return -1;
		}
		if(zipmethod.zipmethod.getDeclaringClass().getName().equals("net.minecraft.src.NetLoginHandler") && zipmethod.zipmethod.getName().equals("handleLogin"))
		{
			System.out.println("Changes to the HandleLogin method from "+zipmethod.zip.getName()+" rejected due to collision with CCL.");
			return -1;
		}
		if(zipmethod.zipmethod.getDeclaringClass().getName().equals("net.minecraft.src.Packet255KickDisconnect") && zipmethod.zipmethod.getName().equals("processPacket"))
		{
			System.out.println("Changes to the processPacket method from "+zipmethod.zip.getName()+" rejected due to collision with CCL.");
			return -1;
		}
		for(Iterator iterator = baseMethodReplacements.iterator(); iterator.hasNext();)
		{
			BaseMethodOverride newmethod = (BaseMethodOverride)iterator.next();
			if(newmethod.equals(zipmethod))
			{
				if(newmethod.zip.getPriority() == zipmethod.zip.getPriority())
				{
					throwException("Both "+zipmethod.zip.getName()+" and "+newmethod.zip.getName()+" are trying to override "+newmethod.basemethod.getLongName(), 
									new Exception("Method Clash"));
					return 0;
				}
				if(BaseClassCache.comparePriority(zipmethod.zip.getPriority(), newmethod.zip.getPriority()) == -1)
				{
					System.out.println("Duplicate method Override: "+newmethod.zipmethod.getLongName()+". "+newmethod.zip.getName()+" took precedence.");
					return -1;
				}
				System.out.println("Duplicate method Override: "+newmethod.zipmethod.getLongName()+". "+zipmethod.zip.getName()+" took precedence.");
				// Removal goes through the iterator, and the method returns before the loop
				// advances again.
				iterator.remove();
				baseMethodReplacements.add(zipmethod);
				return 1;
			}
		}
		baseMethodReplacements.add(zipmethod);
		return 1;
	}
	/**
	 * Same rules as method additions: 0 for a same-priority clash, -1 when the queued entry wins,
	 * 1 when the newcomer is queued or replaces it.
	 */
	private int addConstructorToList(
			BaseConstructorAddition zipconstructor)
	{
		for(BaseConstructorAddition baseconstructor : (ArrayList<BaseConstructorAddition>)addConstructors)
		{
			if(baseconstructor.equals(zipconstructor))
			{
				if(baseconstructor.zip.getPriority() == zipconstructor.zip.getPriority())
				{
					throwException("Both "+zipconstructor.zip.getName()+" and "+baseconstructor.zip.getName()+" are trying to add "+baseconstructor.constructor.getLongName(), 
									new Exception("Cosntructor Clash"));
					return 0;
				}
				if(BaseClassCache.comparePriority(zipconstructor.zip.getPriority(), baseconstructor.zip.getPriority()) == -1)
				{
					System.out.println("Duplicate constructor Addition: "+baseconstructor.constructor.getLongName()+". "+baseconstructor.zip.getName()+" took precedence.");
					return -1;
				}
				System.out.println("Duplicate constructor Addition: "+baseconstructor.constructor.getLongName()+". "+zipconstructor.zip.getName()+" took precedence.");
				addConstructors.remove(baseconstructor);
				addConstructors.add(zipconstructor);
				return 1;
			}
		}
		addConstructors.add(zipconstructor);
		return 1;
	}
	/**
	 * Same rules as method overrides, without the protected-method filter.
	 */
	private int addConstructorToList(
			BaseConstructorOverride zipconstructor)
	{
		for(Iterator iterator = baseConstructorReplacements.iterator(); iterator.hasNext();)
		{
			BaseConstructorOverride baseconstructor = (BaseConstructorOverride)iterator.next();
			if(baseconstructor.equals(zipconstructor))
			{
				if(baseconstructor.zip.getPriority() == zipconstructor.zip.getPriority())
				{
					throwException("Both "+zipconstructor.zip.getName()+" and "+baseconstructor.zip.getName()+" are trying to override "+baseconstructor.baseconstructor.getLongName(), 
									new Exception("Constructor Clash"));
					return 0;
				}
				if(BaseClassCache.comparePriority(zipconstructor.zip.getPriority(), baseconstructor.zip.getPriority()) == -1)
				{
					System.out.println("Duplicate constructor Override: "+baseconstructor.zipconstructor.getLongName()+". "+baseconstructor.zip.getName()+" took precedence.");
					return -1;
				}
				System.out.println("Duplicate constructor Override: "+baseconstructor.zipconstructor.getLongName()+". "+zipconstructor.zip.getName()+" took precedence.");
				iterator.remove();
				baseConstructorReplacements.add(zipconstructor);
				return 1;
			}
		}
		baseConstructorReplacements.add(zipconstructor);
		return 1;
	}
	/**
	 * Same rules as the other addition queues, applied to new fields.
	 */
	private int addFieldToList(BaseFieldAddition zipfield)
	{
		for(BaseFieldAddition newfield : (ArrayList<BaseFieldAddition>)addFields)
		{
			if(newfield.equals(zipfield))
			{
				if(newfield.zip.getPriority() == zipfield.zip.getPriority())
				{
					throwException("Both "+zipfield.zip.getName()+" and "+newfield.zip.getName()+" are trying to add "+zipfield.field.toString(), 
									new Exception("Field Clash"));
					return 0;
				}
				if(BaseClassCache.comparePriority(zipfield.zip.getPriority(), newfield.zip.getPriority()) == -1)
				{
					System.out.println("Duplicate field Addition: "+newfield.field.toString()+". "+newfield.zip.getName()+" took precedence.");
					return -1;
				}
				System.out.println("Duplicate field Addition: "+newfield.field.toString()+". "+zipfield.zip.getName()+" took precedence.");
				addFields.remove(newfield);
				addFields.add(zipfield);
				return 1;
			}
		}
		addFields.add(zipfield);
		return 1;
	}
	/**
	 * Same rules as the other override queues, applied to fields whose descriptor or
	 * code-affecting modifiers differ.
	 */
	private int addFieldToList(BaseFieldOverride zipfield)
	{
		for(Iterator iterator = baseFieldReplacements.iterator(); iterator.hasNext();)
		{
			BaseFieldOverride newfield = (BaseFieldOverride)iterator.next();
			if(newfield.equals(zipfield))
			{
				if(newfield.zip.getPriority() == zipfield.zip.getPriority())
				{
					throwException("Both "+zipfield.zip.getName()+" and "+newfield.zip.getName()+" are trying to override "+zipfield.basefield.toString(), 
									new Exception("Field Clash"));
					return 0;
				}
				if(BaseClassCache.comparePriority(zipfield.zip.getPriority(), newfield.zip.getPriority()) == -1)
				{
					System.out.println("Duplicate field Override: "+newfield.basefield.toString()+". "+newfield.zip.getName()+" took precedence.");
					return -1;
				}
				System.out.println("Duplicate field Override: "+newfield.basefield.toString()+". "+zipfield.zip.getName()+" took precedence.");
				iterator.remove();
				baseFieldReplacements.add(zipfield);
				return 1;
			}
		}
		baseFieldReplacements.add(zipfield);
		return 1;
	}

	/**
	 * Wraps are applied in PrioritySorter order after all replacements, and a failed wrap is
	 * logged without stopping the rest.
	 */
	private void wrapMethods()
	{
		Collections.sort(baseMethodWraps, new BaseMethodWrap.PrioritySorter());
		for(BaseMethodWrap wrap : (ArrayList<BaseMethodWrap>)baseMethodWraps)
		{
			try
			{
				wrap.patch();
			}
			catch(Exception e)
			{
				throwException("Error wrapping method: " + wrap.zipmethod.getLongName(), e);
				e.printStackTrace();
			}
		}
	}
	/**
	 * Each override patches independently; a failure is logged and the remaining overrides are
	 * still applied.
	 */
	private void replaceMethods()
	{
		for(Iterator iterator = baseMethodReplacements.iterator(); iterator.hasNext();)
		{
			BaseMethodOverride replacement = (BaseMethodOverride)iterator.next();
			try
			{
				replacement.patch();
			}
			catch(Exception e)
			{
				throwException("Error replacing method: " + replacement.zipmethod.getLongName() + " from " + replacement.zip.getName(), e);
				e.printStackTrace();
			}
		}
	}
	private void replaceFields()
	{
		for(Iterator iterator = baseFieldReplacements.iterator(); iterator.hasNext();)
		{
			BaseFieldOverride replacement = (BaseFieldOverride)iterator.next();
			try
			{
				replacement.patch();
			}
			catch(Exception e)
			{
				throwException("Error replacing field: " + replacement.zipfield.toString() + " from " + replacement.zip.getName(), e);
				e.printStackTrace();
			}
		}
	}
	private void replaceConstructors()
	{
		for(Iterator iterator = baseConstructorReplacements.iterator(); iterator.hasNext();)
		{
			BaseConstructorOverride replacement = (BaseConstructorOverride)iterator.next();
			try
			{
				replacement.patch();
			}
			catch(Exception e)
			{
				throwException("Error replacing constructor: " + replacement.zipconstructor.getLongName() + " from " + replacement.zip.getName(), e);
				e.printStackTrace();
			}
		}
	}
	/**
	 * Appends run last, after every replacement and wrap; a failure is logged without stopping the
	 * others.
	 */
	private void appendConstructors(CtClass baseclass)
	{
		for(Iterator iterator = appendConstructors.iterator(); iterator.hasNext();)
		{
			BaseConstructorAppend append = (BaseConstructorAppend)iterator.next();
			try
			{
				append.patch(baseclass);
			}
			catch(Exception e)
			{
				throwException("Error appending method: " + append.appendmethod.getLongName() + "to constructor from "+append.zip.getName(), e);
			}
		}
	}
	/**
	 * new CtField(source, baseclass) copies the archive's field into the base class; a failure
	 * such as a clashing name is logged and the next field is still added.
	 */
	private void addNewFields(CtClass baseclass)
	{
		for(Iterator iterator = addFields.iterator(); iterator.hasNext();)
		{
			BaseFieldAddition field = (BaseFieldAddition)iterator.next();
			try
			{
				baseclass.addField(new CtField(field.field, baseclass));
				System.out.println("Added Field: " + field.field.getName());
			}
			catch(Exception e)
			{
				throwException("Error adding field: " + field.field.toString() + " from " + field.zip.getName(), e);
				e.printStackTrace();
			}
		}
	}
	private void addNewMethods(CtClass baseclass)
	{
		for(Iterator iterator = addMethods.iterator(); iterator.hasNext();)
		{
			BaseMethodAddition method = (BaseMethodAddition)iterator.next();
			try
			{
				// Copied with a null class map; since the archive's copy was loaded under the base
				// class's own name, references to that class in the copied body already point at
				// the base class.
				baseclass.addMethod(new CtMethod(method.method, baseclass, null));
				System.out.println("Added Method: " + method.method.getLongName());
			}
			catch(Exception e)
			{
				throwException("Error adding method: " + method.method.getLongName() + " from " + method.zip.getName(), e);
				e.printStackTrace();
			}
		}
	}
	private void addNewConstructors(CtClass baseclass)
	{
		for(Iterator iterator = addConstructors.iterator(); iterator.hasNext();)
		{
			BaseConstructorAddition constructor = (BaseConstructorAddition)iterator.next();
			try
			{
				// Copied the same way as methods, with a null class map, and a failed copy is
				// logged before moving to the next constructor.
				baseclass.addConstructor(new CtConstructor(constructor.constructor, baseclass, null));
				System.out.println("Added Constructor: " + constructor.constructor.getLongName());
			}
			catch(Exception e)
			{
				throwException("Error adding constructor: " + constructor.constructor.getLongName() + " from " + constructor.zip.getName(), e);
				e.printStackTrace();
			}
		}
	}
}
