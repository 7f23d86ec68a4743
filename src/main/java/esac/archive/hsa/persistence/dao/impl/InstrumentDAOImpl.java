/*
 * Serves Instrument entities through the AbstractHibernateDAOImpl it extends: it names Instrument
 * as the persistent class, hands out blank instances, and looks up an instrument by its
 * instrumentName property with a criteria query that accepts no duplicates.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IInstrumentDAO;
import esac.archive.hsa.persistence.model.Instrument;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * @see esac.archive.hsa.persistence.dao.IInstrumentDAO
 * 
 */
public class InstrumentDAOImpl extends AbstractHibernateDAOImpl implements IInstrumentDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(InstrumentDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public InstrumentDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// Declared final, so no subclass can point this DAO at another entity.
		return Instrument.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IInstrumentDAO#getEmptyInstrument()
	 */
	public final Instrument getEmptyInstrument() {
		log.debug("Into InstrumentDAOImpl.getEmptyInstrument()");
		return new Instrument();
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IInstrumentDAO#queryInstrumentByName()
	 */
	public final Instrument queryInstrumentByName(final String instrumentName)
			throws Exception {
		log.debug("Into InstrumentDAOImpl.queryInstrumentByName("
				+ instrumentName + ")");

		DetachedCriteria criteria = DetachedCriteria.forClass(Instrument.class);
		// Plain equality on instrumentName, with no pattern matching.
		criteria.add(Restrictions.eq("instrumentName", instrumentName));
		List list = executeCriteriaQuery(criteria);

		// No match gives null, so callers must check the result before using it.
		if (list == null || list.size() == 0) {
			return null;
		}
		// The lookup is expected to be unique; duplicates raise an Exception rather than
		// returning one row.
		if (list.size() > 1) {
			throw new Exception("More than 1 result found for queryInstrumentByName("
					+ instrumentName + ")");
		}
		// Exactly one row reaches this point, so it is the single match.
		return (Instrument) list.get(0);
	}

}
