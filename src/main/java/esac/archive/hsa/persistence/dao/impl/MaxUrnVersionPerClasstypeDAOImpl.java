/*
 * Serves MaxUrnVersionPerClasstype entities through the AbstractHibernateDAOImpl it extends: it
 * names that class as the persistent class, hands out blank instances, and reads one row by its
 * class-type key.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IMaxUrnVersionPerClasstypeDAO;
import esac.archive.hsa.persistence.model.MaxUrnVersionPerClasstype;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see esac.archive.hsa.persistence.dao.IMaxUrnVersionPerClasstypeDAO
 * 
 */
public class MaxUrnVersionPerClasstypeDAOImpl extends AbstractHibernateDAOImpl implements IMaxUrnVersionPerClasstypeDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(MaxUrnVersionPerClasstypeDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public MaxUrnVersionPerClasstypeDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// Declared final, so no subclass can point this DAO at another entity.
		return MaxUrnVersionPerClasstype.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IMaxUrnVersionPerClasstypeDAO#getEmptyMaxUrnVersionPerClasstype()
	 */
	public final MaxUrnVersionPerClasstype getEmptyMaxUrnVersionPerClasstype() {
		log.debug("Into MaxUrnVersionPerClasstypeDAOImpl.getEmptyMaxUrnVersionPerClasstype()");
		return new MaxUrnVersionPerClasstype();
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IMaxUrnVersionPerClasstypeDAO#queryByHcssClassType()
	 */
	public final MaxUrnVersionPerClasstype queryByHcssClassType(final String hcssClassType)
			throws Exception {
		// Unlike the criteria lookups in the other DAOs, this reads by primary key through
		// Session.get. That call returns null when no row has the key, and it can return an
		// instance already held by the session without querying the database.
		log.debug("Into MaxUrnVersionPerClasstypeDAOImpl.queryByHcssClassType(" + hcssClassType + ")");

		// The class type is the key, so there is one row or none.
		return (MaxUrnVersionPerClasstype) getCurrentSession().get(MaxUrnVersionPerClasstype.class,
				hcssClassType);
	}

}
