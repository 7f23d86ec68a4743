/*
 * Maps each hsa.query_log row to an entity that holds only its key column. The key is drawn from a
 * database sequence when the row is persisted.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Row of hsa.query_log. A logged query.
 */
@Entity
@Table(name="query_log",
    schema="hsa"
)
public class QueryLog implements Serializable {

    private Integer queryLogOid;

    public QueryLog() {
    }

    /**
     * The mapping annotations sit on the getter, so the persistence provider uses property access
     * and reads and writes the key through this getter and setQueryLogOid. A new instance keeps a
     * null key until persisting draws one from hsa.query_log_query_log_oid_seq.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.query_log_query_log_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="query_log_oid", unique=true, nullable=false)
    public Integer getQueryLogOid() {
        return this.queryLogOid;
    }

    public void setQueryLogOid(Integer queryLogOid) {
        this.queryLogOid = queryLogOid;
    }
}
