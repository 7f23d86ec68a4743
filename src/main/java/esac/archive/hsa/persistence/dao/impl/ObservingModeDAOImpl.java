/*
 * Data access for ObservingMode entities through the inherited Hibernate criteria support. One
 * lookup matches a mode name within one instrument by joining to the instrument association. The
 * other matches the mode name alone. Both return null when nothing matches and throw a checked
 * Exception when more than one row matches, so each treats its key as unique.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IObservingModeDAO;
import esac.archive.hsa.persistence.model.ObservingMode;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * @see esac.archive.hsa.persistence.dao.IObservingModeDAO
 * 
 */
public class ObservingModeDAOImpl extends AbstractHibernateDAOImpl implements IObservingModeDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(ObservingModeDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public ObservingModeDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class<ObservingMode> getPersistentClass() {
		// The inherited criteria helpers work on this entity type.
		return ObservingMode.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IObservingModeDAO#getEmptyObservingMode()
	 */
	public final ObservingMode getEmptyObservingMode() {
		// There is no log call here, unlike the other factories; the method simply returns a new
		// instance.
		return new ObservingMode();
	}

	/**
	 * @see IObservingModeDAO#queryObservingModeByNameAndInstrument(String, String)
	 */
	@SuppressWarnings({ "rawtypes" })
	public final ObservingMode queryObservingModeByNameAndInstrument (final String observingMode,
			final String instrumentName) throws Exception {
		

		// Only the instrument name is checked. A null observingMode still goes on into the name
		// restriction.
		if (instrumentName == null) { 
			throw new Exception(
					"ObservingModeDAOImpl.queryObservingModeByNameAndInstrument "
							+ "does not accept [null] as InstrumentValue");
		}
		
		DetachedCriteria criteria = DetachedCriteria.forClass(ObservingMode.class);
		criteria.add(Restrictions.eq("observingModeName", observingMode));
		// The alias creates the join to the instrument association. Without it, the restriction on
		// instrument.instrumentName could not refer to a property of the associated entity.
		criteria.createAlias("instrument", "instrument" );
		criteria.add(Restrictions.eq("instrument.instrumentName", instrumentName));
		List observingModeList = executeCriteriaQuery(criteria);

		if (observingModeList == null ||  observingModeList.size() == 0) {
			return null;
		} else {
			
			// If the same mode name appears twice under one instrument, this throws rather than
			// returning one of the rows.
			if (observingModeList.size() > 1) {
				throw new Exception(
						"More than 1 result found for queryObservingModeByNameAndInstrument("
						+ observingMode + "," + instrumentName + ")");
			}
			return (ObservingMode)observingModeList.get(0);
		}
		
	}
	
	/**
	 * @throws Exception 
	 * @see IObservingModeDAO#queryObservingModeByName(String)
	 */
	@SuppressWarnings({ "rawtypes" })
	public final ObservingMode queryObservingModeByName (final String observingMode) 
			throws Exception {
		
		log.debug("Into queryObservingModeByName(" + observingMode + ")");
		
		DetachedCriteria criteria = DetachedCriteria.forClass(ObservingMode.class);

		// There is no instrument filter here. If two instruments each define a mode with the same
		// name, this lookup finds 2 rows and throws.
		criteria.add(Restrictions.eq("observingModeName", observingMode));
		List observingModeList = executeCriteriaQuery(criteria);

		if (observingModeList == null ||  observingModeList.size() == 0) {
			return null;
		} else {
			
			if (observingModeList.size() > 1) {
				throw new Exception(
						"More than 1 result found for queryObservingModeByName("
						+ observingMode + ")");
			}
			
			return (ObservingMode)observingModeList.get(0);
		}
		
	}
	
	
	
}
