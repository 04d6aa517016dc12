/*
 * Maps a row of seven columns onto a MeasuringDatabaseObject: SUPERCLASS through NAME, without
 * ENCLOSING_SCOPE_SIGNATURE. It has the same construction paths as TypeImpl: empty, from a DOM
 * element through fromDom, or from a ResultSet row, plus static project methods that give the
 * shared TypeInfoProjector to an SQLProcessor. Every column is created with false as its second
 * constructor argument, including COMPILATION_UNIT_ID and NAME, which TypeImpl creates with true.
 * The value classes come from a static initializer that runs before any constructor, and clone
 * gives the copy its own column objects.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.config.ConfigurationException;
import com.dordavel.sql.MeasuringDatabaseObject;
import com.dordavel.sql.Parameterizer;
import com.dordavel.sql.Projector;
import com.dordavel.sql.SQLProcessor;
import com.dordavel.sql.columns.Column;
import com.dordavel.sql.columns.IntColumn;
import com.dordavel.sql.columns.ObjectColumn;
import com.dordavel.sql.columns.ShortColumn;
import com.dordavel.xml.dom.XmlBeanBase;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;
import java.util.Properties;

import org.apache.xpath.CachedXPathAPI;
import org.w3c.dom.Element;

public class TypeInfoImpl extends MeasuringDatabaseObject implements TypeInfo
{
	/* Attributes */
	protected ObjectColumn Superclass;
	/**
	 * The fields appear in a different order from TypeImpl, and every constructor and clone create
	 * and register the columns in this same order.
	 */
	protected IntColumn CompilationUnitId;
	protected ObjectColumn DeclaringType;
	protected IntColumn Implementor;
	protected ObjectColumn SuperclassSignature;
	protected ShortColumn StoreLevel;
	protected IntColumn Name;

	/* Accessors */
	public String getSuperclass()
	{
		return (String) Superclass.getValue();
	}

	public void setSuperclass(String Superclass)
	{
		this.Superclass.setValue(Superclass);
	}

	public int getCompilationUnitId()
	{
		// An unset column gives IntColumn's default.
		return CompilationUnitId.getValue();
	}

	public void setCompilationUnitId(int CompilationUnitId)
	{
		this.CompilationUnitId.setValue(CompilationUnitId);
	}

	public Integer getDeclaringType()
	{
		// The cast to Integer throws ClassCastException if the column holds a value of another
		// class; the String getters cast the same way.
		return (Integer) DeclaringType.getValue();
	}

	public void setDeclaringType(Integer DeclaringType)
	{
		this.DeclaringType.setValue(DeclaringType);
	}

	public int getImplementor()
	{
		return Implementor.getValue();
	}

	public void setImplementor(int Implementor)
	{
		this.Implementor.setValue(Implementor);
	}

	public String getSuperclassSignature()
	{
		return (String) SuperclassSignature.getValue();
	}

	public void setSuperclassSignature(String SuperclassSignature)
	{
		this.SuperclassSignature.setValue(SuperclassSignature);
	}

	public short getStoreLevel()
	{
		return StoreLevel.getValue();
	}

	public void setStoreLevel(short StoreLevel)
	{
		this.StoreLevel.setValue(StoreLevel);
	}

	public int getName()
	{
		return Name.getValue();
	}

	public void setName(int Name)
	{
		this.Name.setValue(Name);
	}

	/* Data-specific constants */
	private static Class superclassClass;
	/**
	 * Value classes for the three ObjectColumns, shared by all constructors and instances.
	 */
	private static Class declaringTypeClass;
	private static Class superclassSignatureClass;

	/**
	 * A ClassNotFoundException becomes NoClassDefFoundError, so class initialization fails rather
	 * than leaving a value class null.
	 */
	static
	{
		try
		{
			superclassClass = Class.forName(
				"java.lang.String"
			);
			declaringTypeClass = Class.forName(
				"java.lang.Integer"
			);
			superclassSignatureClass = Class.forName(
				"java.lang.String"
			);
		}
		catch (ClassNotFoundException cnfE)
		{
			throw new NoClassDefFoundError(cnfE.getMessage());
		}
	}

	/* Projector */
	private static Projector _projector = new TypeInfoProjector();

	/* Static methods */
	public static Collection project(
		SQLProcessor processor,
		String statementId,
		Parameterizer parameterizer)
	{
		// Delegates to the processor with the shared projector, which builds each object through
		// TypeInfoImpl(ResultSet).
		return processor.project(statementId, parameterizer, _projector);
	}

	public static Collection project(
		SQLProcessor processor,
		String statementId,
		Parameterizer parameterizer,
		Collection receiver) throws SQLException
	{
		// Variant that supplies a receiver collection to the processor and declares SQLException.
		return processor.project(
			statementId, parameterizer, _projector, receiver
		);
	}

	/* Constructors */
	public TypeInfoImpl()
	{
		// Creates and registers all seven columns. The same setup appears again in
		// TypeInfoImpl(boolean), TypeInfoImpl(ResultSet) and clone, and all four must change
		// together.
		super();

		Superclass = new ObjectColumn(
			"SUPERCLASS",
			superclassClass, false
		);
		addColumn(Superclass);
		Superclass.setLabel("Superclass");
		Superclass.setSqlType(Types.VARCHAR);

		// The second argument is false here, while TypeImpl passes true for the same column.
		CompilationUnitId = new IntColumn(
			"COMPILATION_UNIT_ID", false
		);
		addColumn(CompilationUnitId);
		CompilationUnitId.setLabel("Compilation unit id");

		DeclaringType = new ObjectColumn(
			"DECLARING_TYPE",
			declaringTypeClass, false
		);
		addColumn(DeclaringType);
		DeclaringType.setLabel("Declaring type");
		// Only ObjectColumns get an SQL type: INTEGER for this one and VARCHAR for both String
		// columns.
		DeclaringType.setSqlType(Types.INTEGER);

		Implementor = new IntColumn(
			"IMPLEMENTOR", false
		);
		addColumn(Implementor);
		Implementor.setLabel("Implementor");

		SuperclassSignature = new ObjectColumn(
			"SUPERCLASS_SIGNATURE",
			superclassSignatureClass, false
		);
		addColumn(SuperclassSignature);
		SuperclassSignature.setLabel("Superclass signature");
		SuperclassSignature.setSqlType(Types.VARCHAR);

		StoreLevel = new ShortColumn(
			"STORE_LEVEL", false
		);
		addColumn(StoreLevel);
		StoreLevel.setLabel("Store level");

		Name = new IntColumn(
			"NAME", false
		);
		addColumn(Name);
		Name.setLabel("Name");
	}

	public TypeInfoImpl(boolean isLoggingAllowed)
	{
		// Identical column setup, but forwards isLoggingAllowed to the superclass.
		super(isLoggingAllowed);

		Superclass = new ObjectColumn(
			"SUPERCLASS",
			superclassClass, false
		);
		addColumn(Superclass);
		Superclass.setLabel("Superclass");
		Superclass.setSqlType(Types.VARCHAR);

		CompilationUnitId = new IntColumn(
			"COMPILATION_UNIT_ID", false
		);
		addColumn(CompilationUnitId);
		CompilationUnitId.setLabel("Compilation unit id");

		DeclaringType = new ObjectColumn(
			"DECLARING_TYPE",
			declaringTypeClass, false
		);
		addColumn(DeclaringType);
		DeclaringType.setLabel("Declaring type");
		DeclaringType.setSqlType(Types.INTEGER);

		Implementor = new IntColumn(
			"IMPLEMENTOR", false
		);
		addColumn(Implementor);
		Implementor.setLabel("Implementor");

		SuperclassSignature = new ObjectColumn(
			"SUPERCLASS_SIGNATURE",
			superclassSignatureClass, false
		);
		addColumn(SuperclassSignature);
		SuperclassSignature.setLabel("Superclass signature");
		SuperclassSignature.setSqlType(Types.VARCHAR);

		StoreLevel = new ShortColumn(
			"STORE_LEVEL", false
		);
		addColumn(StoreLevel);
		StoreLevel.setLabel("Store level");

		Name = new IntColumn(
			"NAME", false
		);
		addColumn(Name);
		Name.setLabel("Name");
	}

	public TypeInfoImpl(Element holder, boolean isLoggingAllowed) throws ConfigurationException
	{
		// Delegation comes first, so the columns exist before fromDom fills them from the element.
		this(isLoggingAllowed);
		fromDom(holder);
	}

	public TypeInfoImpl(Element holder, Properties nsm, CachedXPathAPI cxpa, boolean isLoggingAllowed) throws ConfigurationException
	{
		// Passes the Properties and CachedXPathAPI through to the three-argument fromDom.
		this(isLoggingAllowed);
		fromDom(holder, nsm, cxpa);
	}

	public TypeInfoImpl(ResultSet rs) throws SQLException
	{
		// A column is read from the row only if Column.hasColumn finds its name; otherwise it is
		// created unset, so a narrower SELECT still yields all seven columns.
		super();

		if (Column.hasColumn(rs, "SUPERCLASS"))
		{
			Superclass = new ObjectColumn(
				"SUPERCLASS",
				superclassClass, false,
			
				rs.getString("SUPERCLASS")
			);
		}
		else
		{
			Superclass = new ObjectColumn(
				"SUPERCLASS",
				superclassClass, false
			);
		}
		addColumn(Superclass);
		Superclass.setLabel("Superclass");
		Superclass.setSqlType(Types.VARCHAR);

		if (Column.hasColumn(rs, "COMPILATION_UNIT_ID"))
		{
			// getInt gives 0 for SQL NULL, which also applies to IMPLEMENTOR and NAME.
			CompilationUnitId = new IntColumn(
				"COMPILATION_UNIT_ID", false,
			
				rs.getInt("COMPILATION_UNIT_ID")
			);
		}
		else
		{
			CompilationUnitId = new IntColumn(
				"COMPILATION_UNIT_ID", false
			);
		}
		addColumn(CompilationUnitId);
		CompilationUnitId.setLabel("Compilation unit id");

		if (Column.hasColumn(rs, "DECLARING_TYPE"))
		{
			// getObject keeps SQL NULL as null instead of 0, and XmlBeanBase.convert then targets
			// java.lang.Integer to match declaringTypeClass.
			DeclaringType = new ObjectColumn(
				"DECLARING_TYPE",
				declaringTypeClass, false,
				XmlBeanBase.convert(rs.getObject("DECLARING_TYPE"), "java.lang.Integer")
			);
		}
		else
		{
			DeclaringType = new ObjectColumn(
				"DECLARING_TYPE",
				declaringTypeClass, false
			);
		}
		addColumn(DeclaringType);
		DeclaringType.setLabel("Declaring type");
		DeclaringType.setSqlType(Types.INTEGER);

		if (Column.hasColumn(rs, "IMPLEMENTOR"))
		{
			Implementor = new IntColumn(
				"IMPLEMENTOR", false,
			
				rs.getInt("IMPLEMENTOR")
			);
		}
		else
		{
			Implementor = new IntColumn(
				"IMPLEMENTOR", false
			);
		}
		addColumn(Implementor);
		Implementor.setLabel("Implementor");

		if (Column.hasColumn(rs, "SUPERCLASS_SIGNATURE"))
		{
			SuperclassSignature = new ObjectColumn(
				"SUPERCLASS_SIGNATURE",
				superclassSignatureClass, false,
			
				rs.getString("SUPERCLASS_SIGNATURE")
			);
		}
		else
		{
			SuperclassSignature = new ObjectColumn(
				"SUPERCLASS_SIGNATURE",
				superclassSignatureClass, false
			);
		}
		addColumn(SuperclassSignature);
		SuperclassSignature.setLabel("Superclass signature");
		SuperclassSignature.setSqlType(Types.VARCHAR);

		if (Column.hasColumn(rs, "STORE_LEVEL"))
		{
			// getShort gives 0 for SQL NULL.
			StoreLevel = new ShortColumn(
				"STORE_LEVEL", false,
			
				rs.getShort("STORE_LEVEL")
			);
		}
		else
		{
			StoreLevel = new ShortColumn(
				"STORE_LEVEL", false
			);
		}
		addColumn(StoreLevel);
		StoreLevel.setLabel("Store level");

		if (Column.hasColumn(rs, "NAME"))
		{
			Name = new IntColumn(
				"NAME", false,
			
				rs.getInt("NAME")
			);
		}
		else
		{
			Name = new IntColumn(
				"NAME", false
			);
		}
		addColumn(Name);
		Name.setLabel("Name");

		// Called once, after all seven columns are registered, and only on this construction path.
		setOriginal();
	}

	/* Duplication */
	public Object clone() throws CloneNotSupportedException
	{
		// Each column is cloned and the clone is registered on the copy, replacing the references
		// it shares with this object, so the two objects do not share column state.
		TypeInfoImpl result = (TypeInfoImpl) super.clone();

		result.Superclass = (ObjectColumn) Superclass.clone();
		result.addColumn(result.Superclass);
		result.CompilationUnitId = (IntColumn) CompilationUnitId.clone();
		result.addColumn(result.CompilationUnitId);
		result.DeclaringType = (ObjectColumn) DeclaringType.clone();
		result.addColumn(result.DeclaringType);
		result.Implementor = (IntColumn) Implementor.clone();
		result.addColumn(result.Implementor);
		result.SuperclassSignature = (ObjectColumn) SuperclassSignature.clone();
		result.addColumn(result.SuperclassSignature);
		result.StoreLevel = (ShortColumn) StoreLevel.clone();
		result.addColumn(result.StoreLevel);
		result.Name = (IntColumn) Name.clone();
		result.addColumn(result.Name);

		return result;
	}
}
